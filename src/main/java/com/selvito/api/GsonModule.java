/*
 * Provides one application-wide Gson set up for the API's JSON. It combines one adapter factory,
 * per-type deserializers for model types, enums and Guava immutable collections, and a field
 * naming strategy that maps Java field names to JSON keys. Dagger builds it through
 * GsonModule$$ModuleAdapter and hands the same instance to both the request factory and the
 * request body content in SelvitoApiModule.
 */
package com.selvito.api;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selvito.api.model.ActivityType;
import com.selvito.api.model.BaseType;
import com.selvito.api.model.CurrentUserType;
import com.selvito.api.model.Duplicate;
import com.selvito.api.model.NotificationType;
import com.selvito.api.model.OnlyDate;
import com.selvito.api.model.PostKind;
import com.selvito.api.model.ResponseStream;
import com.selvito.api.model.State;
import com.selvito.api.parser.ActivityDeserializer;
import com.selvito.api.parser.AndroidUnderscoreNamingStrategy;
import com.selvito.api.parser.AutoValueAdapterFactory;
import com.selvito.api.parser.DataDeserializer;
import com.selvito.api.parser.DateSerializerDeserializer;
import com.selvito.api.parser.DuplicateDeserializer;
import com.selvito.api.parser.GenderSerializerDeserializer;
import com.selvito.api.parser.ImmutableListDeserializer;
import com.selvito.api.parser.ImmutableSetDeserializer;
import com.selvito.api.parser.LinkSourceDeserializer;
import com.selvito.api.parser.PostKindDeserializer;
import com.selvito.api.parser.StateDeserializer;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(library = true)
public class GsonModule {

	/**
	 * Singleton scope means every injection point shares one Gson, and a Gson instance is
	 * thread-safe once created, so concurrent requests can reuse it.
	 */
	@Provides
	@Singleton
	Gson provideGson() {
		// Registering the raw ImmutableList and ImmutableSet classes makes Gson use those
		// deserializers for parameterized fields such as ImmutableList<T> too. A new model type
		// that needs custom parsing has no effect until it is registered here.
		return new GsonBuilder()
				.registerTypeAdapterFactory(new AutoValueAdapterFactory())
				.registerTypeAdapter(BaseType.class, new DataDeserializer())
				.registerTypeAdapter(ActivityType.class, new ActivityDeserializer())
				.registerTypeAdapter(State.class, new StateDeserializer())
				.registerTypeAdapter(ResponseStream.StreamTypeOld.AttributionType.GroupType.LinkType.LinkSourceType.class, new LinkSourceDeserializer())
				.registerTypeAdapter(PostKind.class, new PostKindDeserializer())
				.registerTypeAdapter(OnlyDate.class, new DateSerializerDeserializer())
				.registerTypeAdapter(CurrentUserType.Gender.class, new GenderSerializerDeserializer())
				.registerTypeAdapter(Duplicate.class, new DuplicateDeserializer())
				.registerTypeAdapter(ImmutableList.class, new ImmutableListDeserializer())
				.registerTypeAdapter(ImmutableSet.class, new ImmutableSetDeserializer())
				.registerTypeAdapter(NotificationType.Icon.IconType.class, new NotificationType.Icon.IconTypeDeserializer())
				.setFieldNamingStrategy(new AndroidUnderscoreNamingStrategy())
				.create();
	}
}

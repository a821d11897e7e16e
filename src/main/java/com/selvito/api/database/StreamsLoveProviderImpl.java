/*
 * Keeps the last-love time of every stream in one JSON document in AppPreferences, and setLoves
 * stores a ResponseLoves there as JSON. Each read parses the stored stream JSON with the Gson
 * built in the constructor into an immutable StreamsLove map, or uses EMPTY when nothing is
 * stored. Each write reparses that map, derives a changed copy and commits the whole JSON back.
 * Nothing is cached between calls, so AppPreferences holds all the state.
 */
package com.selvito.api.database;

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selvito.api.model.ResponseLoves;
import com.selvito.api.parser.AndroidUnderscoreNamingStrategy;
import com.selvito.api.parser.ImmutableMapDeserializer;
import com.selvito.content.AppPreferences;

import java.util.HashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

public class StreamsLoveProviderImpl implements StreamsLoveProvider {

  private final Gson gson;
  private final AppPreferences appPreferences;

  @Inject
  public StreamsLoveProviderImpl(@Nonnull AppPreferences appPreferences) {
    this.appPreferences = appPreferences;
    // The ImmutableMap adapter lets Gson build StreamsLove's ImmutableMap field when it parses the
    // stored JSON.
    this.gson = new GsonBuilder()
        .setFieldNamingStrategy(new AndroidUnderscoreNamingStrategy())
        .registerTypeAdapter(ImmutableMap.class, new ImmutableMapDeserializer())
        .create();
  }

  /**
   * Adapts Gson parsing to a Guava Function for Optional.transform; a null parse result fails in
   * checkNotNull rather than being passed on.
   */
  private <T> Function<? super String, T> toGson(final Class<T> newPostsClass) {
    return new Function<String, T>() {
      @Nullable
      @Override
      public T apply(@Nullable String json) {
        return json == null ? null : Preconditions.checkNotNull(gson.fromJson(json, newPostsClass));
      }
    };
  }

  public void setLoves(@Nonnull ResponseLoves responseLoves) {
    Preconditions.checkNotNull(responseLoves);
    appPreferences.edit()
        .setLovesJson(Optional.of(gson.toJson(responseLoves)))
        .commit();
  }

  @Override
  @Nonnull
  public Optional<Long> getLastLoveDateMillis(@Nonnull String streamGuid) {
    // When no JSON is stored the lookup runs on EMPTY, so any guid yields Optional.absent().
    return appPreferences.getStreamLovesJson()
        .transform(toGson(StreamsLove.class))
        .or(EMPTY)
        .getLove(streamGuid);
  }

  @Override
  public void setLastLovedDateMillis(@Nonnull String streamGuid,
      @Nonnull Optional<Long> timeMillisOfLastPostInStreamWhenLoveWasSet) {
    // The whole map is reparsed on every write, so entries for other guids are carried into the
    // new JSON.
    StreamsLove loves = appPreferences.getStreamLovesJson()
        .transform(toGson(StreamsLove.class))
        .or(EMPTY);
    // Example: stored {"a":5} with withLove("b", Optional.of(9L)) gives {"a":5,"b":9};
    // withLove("a", absent) on the same map gives {}.
    loves = loves.withLove(streamGuid, timeMillisOfLastPostInStreamWhenLoveWasSet);
    appPreferences.edit()
        .setStreamLovesJson(Optional.of(gson.toJson(loves)))
        .commit();
  }

  /**
   * Shared fallback map; StreamsLove never mutates, so one instance serves every caller.
   */
  private static final StreamsLove EMPTY = new StreamsLove(ImmutableMap.<String,Long>of());

  /**
   * Immutable guid-to-millis map; withLove returns a new instance and leaves this one unchanged.
   */
  static class StreamsLove {
    private final ImmutableMap<String, Long> map;

    StreamsLove(@Nonnull ImmutableMap<String, Long> map) {
      this.map = map;
    }

    @Nonnull
    public Optional<Long> getLove(String streamGuid) {
      return Optional.fromNullable(map.get(streamGuid));
    }

    @Nonnull
    public StreamsLove withLove(@Nonnull String streamGuid, @Nonnull Optional<Long> value) {
      // Copy into a mutable map because ImmutableMap cannot be edited in place.
      HashMap<String, Long> temp = new HashMap<String, Long>(map);
      // ImmutableMap rejects null values, so an absent value clears the entry
      if (value.isPresent()) {
        temp.put(streamGuid, value.get());
      } else {
        temp.remove(streamGuid);
      }
      return new StreamsLove(ImmutableMap.copyOf(temp));
    }

  }
}

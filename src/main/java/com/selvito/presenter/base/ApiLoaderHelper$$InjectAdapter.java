package com.selvito.presenter.base;

import android.content.Context;
import android.view.LayoutInflater;

import com.qualarel.helper.FadeAnimationHelper;
import com.selvito.content.helper.LoginHelper;
import com.selvito.content.task.base.MessageHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ApiLoaderHelper>} implementation which satisfies three duties:
 * <ul>
 * <li>Injects members of ApiLoaderHelper.</li>
 * <li>Satisfies requests for {@code Provider<ApiLoaderHelper>}.</li>
 * <li>Offers the {@code ApiLoaderHelper} binding to the application.</li>
 * </ul>
 */
public final class ApiLoaderHelper$$InjectAdapter extends Binding<ApiLoaderHelper>
		implements Provider<ApiLoaderHelper>, MembersInjector<ApiLoaderHelper> {
	private Binding<MessageHelper> mMessageHelper;
	private Binding<LayoutInflater> mInflater;
	private Binding<Context> mContext;
	private Binding<LoginHelper> mLoginHelper;
	private Binding<FadeAnimationHelper> mFadeAnimationHelper;

	public ApiLoaderHelper$$InjectAdapter() {
		// The first key serves Provider requests for ApiLoaderHelper and the second serves
		// members-only injection. false marks the binding as not a singleton, so each get() builds
		// a new helper.
		super("com.selvito.presenter.base.ApiLoaderHelper", "members/com.selvito.presenter.base.ApiLoaderHelper", false, ApiLoaderHelper.class);
	}

	/**
	 * Used internally to link the bindings of the injected fields.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void attach(Linker linker) {
		// Each key must match the binding declared in the graph, or linking fails.
		mMessageHelper = (Binding<MessageHelper>) linker.requestBinding("com.selvito.content.task.base.MessageHelper", ApiLoaderHelper.class, getClass().getClassLoader());
		mInflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", ApiLoaderHelper.class, getClass().getClassLoader());
		// The key carries the ForActivity qualifier prefix, so it resolves the activity-scoped
		// Context rather than a plain Context binding.
		mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", ApiLoaderHelper.class, getClass().getClassLoader());
		mLoginHelper = (Binding<LoginHelper>) linker.requestBinding("com.selvito.content.helper.LoginHelper", ApiLoaderHelper.class, getClass().getClassLoader());
		mFadeAnimationHelper = (Binding<FadeAnimationHelper>) linker.requestBinding("com.qualarel.helper.FadeAnimationHelper", ApiLoaderHelper.class, getClass().getClassLoader());
	}

	/**
	 * Used internally to collect the bindings needed for member injection.
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// All five are field dependencies. There is no constructor injection, so getBindings is
		// left empty.
		injectMembersBindings.add(mMessageHelper);
		injectMembersBindings.add(mInflater);
		injectMembersBindings.add(mContext);
		injectMembersBindings.add(mLoginHelper);
		injectMembersBindings.add(mFadeAnimationHelper);
	}

	/**
	 * Returns a new, fully injected instance of ApiLoaderHelper.
	 */
	@Override
	public ApiLoaderHelper get() {
		// Built with the no-arg constructor and filled afterwards, so injected fields are still
		// null inside the constructor.
		ApiLoaderHelper result = new ApiLoaderHelper();
		injectMembers(result);
		return result;
	}

	/**
	 * Injects any {@code @Inject} annotated fields in the given instance.
	 */
	@Override
	public void injectMembers(ApiLoaderHelper object) {
		object.mMessageHelper = mMessageHelper.get();
		object.mInflater = mInflater.get();
		object.mContext = mContext.get();
		object.mLoginHelper = mLoginHelper.get();
		object.mFadeAnimationHelper = mFadeAnimationHelper.get();
	}
}

/*
 * Supplies PostFragment instances to Dagger's runtime graph and fills their injected fields.
 * attach asks the Linker for one binding per injected field, plus a members binding for
 * ApiLoaderFragment. getDependencies reports all of these as members-injection dependencies, so
 * the graph links them before use. get builds a new fragment and hands it to injectMembers, which
 * copies each binding's value into the matching field. attach must run before get or
 * injectMembers, because every binding field stays null until then.
 */
package com.selvito.presenter.post;

import android.content.Context;
import android.content.res.Resources;

import com.qualarel.helper.CircleWithShadowTransform;
import com.qualarel.helper.FadeAnimationHelper;
import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.api.async.PostExecutorManager;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.helper.PostLoveHelper;
import com.selvito.helper.presenter.ShareHelper;
import com.selvito.helper.presenter.SmartCounter;
import com.selvito.presenter.base.ApiLoaderFragment;
import com.selvito.presenter.base.post.PostHelper;
import com.selvito.presenter.base.post.UpListener;
import com.selvito.presenter.posts.PostItemListenerHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code PostFragment}'s constructor parameters,
 * fields and methods.
 */
public final class PostFragment$$InjectAdapter extends Binding<PostFragment>
        implements Provider<PostFragment>, MembersInjector<PostFragment> {
    private Binding<FadeAnimationHelper> mFadeAnimationHelper;
    private Binding<Provider<PostExecutorManager>> mPostExecutorManagerProvider;
    private Binding<RequestManagerProvider> mRequestManagerProvider;
    private Binding<LifecycleMainObservable> mLifecycleMainObservable;
    private Binding<PostHelper> mPostHelper;
    private Binding<SmartCounter> mSmartCounter;
    private Binding<Resources> mResources;
    private Binding<Context> mContext;
    private Binding<UpListener> mUpListener;
    private Binding<ShareHelper> mShareHelper;
    private Binding<PostLoveHelper> mPostLoveHelper;
    private Binding<PostItemListenerHelper> mPostItemListenerHelper;
    private Binding<CircleWithShadowTransform> mCircleWithShadowTransform;
    /**
     * Members binding for the superclass, used so ApiLoaderFragment's own injected fields are
     * filled as part of injecting a PostFragment.
     */
    private Binding<ApiLoaderFragment> supertype;

    public PostFragment$$InjectAdapter() {
        // The first key names what this binding provides, and the second, with the members/
        // prefix, names member injection. false marks the binding as not a singleton, so each get
        // call returns a different fragment.
        super("com.selvito.presenter.post.PostFragment", "members/com.selvito.presenter.post.PostFragment", false, PostFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        mFadeAnimationHelper = (Binding<FadeAnimationHelper>) linker.requestBinding("com.qualarel.helper.FadeAnimationHelper", PostFragment.class, getClass().getClassLoader());
        // The key asks for a Provider rather than an instance, so the fragment can fetch a
        // PostExecutorManager later, when its view is created, instead of at injection time.
        mPostExecutorManagerProvider = (Binding<Provider<PostExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.PostExecutorManager>", PostFragment.class, getClass().getClassLoader());
        mRequestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", PostFragment.class, getClass().getClassLoader());
        mLifecycleMainObservable = (Binding<LifecycleMainObservable>) linker.requestBinding("com.qualarel.rx.android.LifecycleMainObservable", PostFragment.class, getClass().getClassLoader());
        mPostHelper = (Binding<PostHelper>) linker.requestBinding("com.selvito.presenter.base.post.PostHelper", PostFragment.class, getClass().getClassLoader());
        mSmartCounter = (Binding<SmartCounter>) linker.requestBinding("com.selvito.helper.presenter.SmartCounter", PostFragment.class, getClass().getClassLoader());
        mResources = (Binding<Resources>) linker.requestBinding("android.content.res.Resources", PostFragment.class, getClass().getClassLoader());
        // The @ForActivity prefix makes this a qualified key, so it matches only a Context bound
        // with that qualifier and not a plain Context binding.
        mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", PostFragment.class, getClass().getClassLoader());
        mUpListener = (Binding<UpListener>) linker.requestBinding("com.selvito.presenter.base.post.UpListener", PostFragment.class, getClass().getClassLoader());
        mShareHelper = (Binding<ShareHelper>) linker.requestBinding("com.selvito.helper.presenter.ShareHelper", PostFragment.class, getClass().getClassLoader());
        mPostLoveHelper = (Binding<PostLoveHelper>) linker.requestBinding("com.selvito.helper.PostLoveHelper", PostFragment.class, getClass().getClassLoader());
        mPostItemListenerHelper = (Binding<PostItemListenerHelper>) linker.requestBinding("com.selvito.presenter.posts.PostItemListenerHelper", PostFragment.class, getClass().getClassLoader());
        mCircleWithShadowTransform = (Binding<CircleWithShadowTransform>) linker.requestBinding("com.qualarel.helper.CircleWithShadowTransform", PostFragment.class, getClass().getClassLoader());
        // The two extra flags tell the linker that the superclass need not have injections of its
        // own and that this binding may go unused, so linking still succeeds for a superclass
        // without @Inject members.
        supertype = (Binding<ApiLoaderFragment>) linker.requestBinding("members/com.selvito.presenter.base.ApiLoaderFragment", PostFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mFadeAnimationHelper);
        injectMembersBindings.add(mPostExecutorManagerProvider);
        injectMembersBindings.add(mRequestManagerProvider);
        injectMembersBindings.add(mLifecycleMainObservable);
        injectMembersBindings.add(mPostHelper);
        injectMembersBindings.add(mSmartCounter);
        injectMembersBindings.add(mResources);
        injectMembersBindings.add(mContext);
        injectMembersBindings.add(mUpListener);
        injectMembersBindings.add(mShareHelper);
        injectMembersBindings.add(mPostLoveHelper);
        injectMembersBindings.add(mPostItemListenerHelper);
        injectMembersBindings.add(mCircleWithShadowTransform);
        injectMembersBindings.add(supertype);
    }

    @Override
    public PostFragment get() {
        // This fragment carries no arguments Bundle, unlike one built by PostFragment.newInstance,
        // so its onCreate would fail the arguments assertion.
        PostFragment result = new PostFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(PostFragment object) {
        object.mFadeAnimationHelper = mFadeAnimationHelper.get();
        object.mPostExecutorManagerProvider = mPostExecutorManagerProvider.get();
        object.mRequestManagerProvider = mRequestManagerProvider.get();
        object.mLifecycleMainObservable = mLifecycleMainObservable.get();
        object.mPostHelper = mPostHelper.get();
        object.mSmartCounter = mSmartCounter.get();
        object.mResources = mResources.get();
        object.mContext = mContext.get();
        object.mUpListener = mUpListener.get();
        object.mShareHelper = mShareHelper.get();
        object.mPostLoveHelper = mPostLoveHelper.get();
        object.mPostItemListenerHelper = mPostItemListenerHelper.get();
        object.mCircleWithShadowTransform = mCircleWithShadowTransform.get();
        // This class's fields are assigned first and the superclass's injected fields after them.
        // Each get runs at injection time, so a field holds whatever instance its binding returns
        // at that moment.
        supertype.injectMembers(object);
    }

}

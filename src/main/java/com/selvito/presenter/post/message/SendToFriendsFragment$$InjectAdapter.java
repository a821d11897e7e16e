/*
 * Connects SendToFriendsFragment to a Dagger 1 object graph. attach asks the Linker for one
 * binding per injected field of the fragment, plus a members-only binding for BaseFragment.
 * getDependencies reports those same bindings so the graph can be checked and cycles found.
 * injectMembers copies a value from each binding into the fragment's package-visible fields and
 * then hands the object to the supertype binding. get builds a fragment with the no-argument
 * constructor and runs injectMembers on it, so attach must have run before either method, or every
 * binding field is still null.
 */
package com.selvito.presenter.post.message;

import com.qualarel.helper.EditorActionImeHelper;
import com.qualarel.helper.FadeAnimationHelper;
import com.selvito.api.async.UserFriendsExecutorManager;
import com.selvito.api.async.UserFriendsShareExecutorManager;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.helper.presenter.Toaster;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.bottomactivity.PrettyAnimator;
import com.selvito.presenter.base.post.UpListener;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing a type that can be injected or provided. This can
 * be used to satisfy basic dependencies, and to satisfy dependencies in the
 * other direction: to inject the fields and methods of an existing instance.
 */
public final class SendToFriendsFragment$$InjectAdapter extends Binding<SendToFriendsFragment>
    implements Provider<SendToFriendsFragment>, MembersInjector<SendToFriendsFragment> {
  private Binding<LoadMoreHelper> mLoadMoreHelper;
  private Binding<EditorActionImeHelper> mEditorActionImeHelper;
  private Binding<PrettyAnimator> mPrettyAnimator;
  private Binding<SendToFriendsFragment.FriendsAdapter> mAdapter;
  private Binding<UpListener> mUpListener;
  private Binding<FadeAnimationHelper> mFadeAnimationHelper;
  private Binding<Toaster> mToaster;
  /**
   * Binds a Provider instead of the manager itself, so the fragment decides when to ask for a
   * manager rather than receiving one at injection time.
   */
  private Binding<Provider<UserFriendsExecutorManager>> mUserFriendsExecutorManagerProvider;
  private Binding<Provider<UserFriendsShareExecutorManager>> mUserFriendsShareExecutorManagerProvider;
  private Binding<SendToFriendsFragment.SentToFriendsListener> mSentToFriendsListener;
  private Binding<ApiLoaderHelper> mApiLoaderHelper;
  /**
   * Requested under a "members/" key, so it only injects BaseFragment's fields on an existing
   * object and never constructs one.
   */
  private Binding<BaseFragment> supertype;

  public SendToFriendsFragment$$InjectAdapter() {
    // Passes the provide key, the members key, false for singleton (so each get builds a new
    // fragment) and the class that needs the binding.
    super("com.selvito.presenter.post.message.SendToFriendsFragment", "members/com.selvito.presenter.post.message.SendToFriendsFragment", false, SendToFriendsFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at runtime
   * according to their dependencies.
   */
  @Override
  public void attach(Linker linker) {
    // Keys are fully qualified class names, with '$' for nested types as Class.getName gives them;
    // SendToFriendsFragment.class names the requester in link errors.
    mLoadMoreHelper = (Binding<LoadMoreHelper>) linker.requestBinding("com.selvito.helper.LoadMoreHelper", SendToFriendsFragment.class, getClass().getClassLoader());
    mEditorActionImeHelper = (Binding<EditorActionImeHelper>) linker.requestBinding("com.qualarel.helper.EditorActionImeHelper", SendToFriendsFragment.class, getClass().getClassLoader());
    mPrettyAnimator = (Binding<PrettyAnimator>) linker.requestBinding("com.selvito.presenter.base.bottomactivity.PrettyAnimator", SendToFriendsFragment.class, getClass().getClassLoader());
    mAdapter = (Binding<SendToFriendsFragment.FriendsAdapter>) linker.requestBinding("com.selvito.presenter.post.message.SendToFriendsFragment$FriendsAdapter", SendToFriendsFragment.class, getClass().getClassLoader());
    mUpListener = (Binding<UpListener>) linker.requestBinding("com.selvito.presenter.base.post.UpListener", SendToFriendsFragment.class, getClass().getClassLoader());
    mFadeAnimationHelper = (Binding<FadeAnimationHelper>) linker.requestBinding("com.qualarel.helper.FadeAnimationHelper", SendToFriendsFragment.class, getClass().getClassLoader());
    mToaster = (Binding<Toaster>) linker.requestBinding("com.selvito.helper.presenter.Toaster", SendToFriendsFragment.class, getClass().getClassLoader());
    // Provider keys spell out the type argument inside javax.inject.Provider<...>, so the Linker
    // resolves a provider of that type, not the type itself.
    mUserFriendsExecutorManagerProvider = (Binding<Provider<UserFriendsExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.UserFriendsExecutorManager>", SendToFriendsFragment.class, getClass().getClassLoader());
    mUserFriendsShareExecutorManagerProvider = (Binding<Provider<UserFriendsShareExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.UserFriendsShareExecutorManager>", SendToFriendsFragment.class, getClass().getClassLoader());
    mSentToFriendsListener = (Binding<SendToFriendsFragment.SentToFriendsListener>) linker.requestBinding("com.selvito.presenter.post.message.SendToFriendsFragment$SentToFriendsListener", SendToFriendsFragment.class, getClass().getClassLoader());
    mApiLoaderHelper = (Binding<ApiLoaderHelper>) linker.requestBinding("com.selvito.presenter.base.ApiLoaderHelper", SendToFriendsFragment.class, getClass().getClassLoader());
    // The extra false is mustHaveInjections, so BaseFragment links even if it declares no injected
    // fields of its own; true marks the request as a library binding.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", SendToFriendsFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to obtain dependency information, such as for cyclical
   * graphs.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into injectMembersBindings and none into getBindings, because the
    // fragment's constructor takes no arguments and all dependencies arrive through fields.
    injectMembersBindings.add(mLoadMoreHelper);
    injectMembersBindings.add(mEditorActionImeHelper);
    injectMembersBindings.add(mPrettyAnimator);
    injectMembersBindings.add(mAdapter);
    injectMembersBindings.add(mUpListener);
    injectMembersBindings.add(mFadeAnimationHelper);
    injectMembersBindings.add(mToaster);
    injectMembersBindings.add(mUserFriendsExecutorManagerProvider);
    injectMembersBindings.add(mUserFriendsShareExecutorManagerProvider);
    injectMembersBindings.add(mSentToFriendsListener);
    injectMembersBindings.add(mApiLoaderHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SendToFriendsFragment get() {
    // Fields are filled only after construction, so the fragment's constructor cannot use any
    // injected value.
    SendToFriendsFragment result = new SendToFriendsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SendToFriendsFragment object) {
    // Each value is resolved from its binding at injection time, in the same order the fields were
    // requested in attach.
    object.mLoadMoreHelper = mLoadMoreHelper.get();
    object.mEditorActionImeHelper = mEditorActionImeHelper.get();
    object.mPrettyAnimator = mPrettyAnimator.get();
    object.mAdapter = mAdapter.get();
    object.mUpListener = mUpListener.get();
    object.mFadeAnimationHelper = mFadeAnimationHelper.get();
    object.mToaster = mToaster.get();
    object.mUserFriendsExecutorManagerProvider = mUserFriendsExecutorManagerProvider.get();
    object.mUserFriendsShareExecutorManagerProvider = mUserFriendsShareExecutorManagerProvider.get();
    object.mSentToFriendsListener = mSentToFriendsListener.get();
    object.mApiLoaderHelper = mApiLoaderHelper.get();
    // BaseFragment's own fields are injected last, after all of this subclass's fields have been
    // set.
    supertype.injectMembers(object);
  }

}

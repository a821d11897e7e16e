/*
 * Lets the dependency graph create and fill a NotificationsFragment. attach looks up one binding
 * per injected field by its key through the Linker, and getDependencies reports all of them,
 * including the BaseFragment members binding, as members-injection dependencies. injectMembers
 * then copies each binding's value into the matching fragment field and hands the same object to
 * the base-class binding. get builds a new fragment through the no-argument constructor and runs
 * the same injection. attach has to run before get or injectMembers, because every binding field
 * stays null until then.
 */
package com.selvito.presenter.main.notifications;

import android.content.Context;

import com.selvito.api.presenter.notifications.NotificationsPresenter;
import com.selvito.helper.PullToRefreshHelper;
import com.selvito.presenter.base.ApiLoaderHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.main.TitleSetter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class NotificationsFragment$$InjectAdapter extends Binding<NotificationsFragment> implements Provider<NotificationsFragment>, MembersInjector<NotificationsFragment> {
  private Binding<TitleSetter> mTitleSetter;
  private Binding<NotificationsPresenter> mPresenter;
  private Binding<ApiLoaderHelper> mApiLoaderHelper;
  private Binding<NotificationsAdapter> mAdapter;
  private Binding<Context> mContext;
  private Binding<PullToRefreshHelper> mPullToRefreshHelper;
  private Binding<NotificationsFragment.InvalidateMenuListener> mInvalidateMenuListener;
  private Binding<BaseFragment> supertype;

  public NotificationsFragment$$InjectAdapter() {
    // The first key is used for provisions and the second for members injection; the false flag
    // marks the binding as not a singleton, so each get call builds a separate fragment.
    super("com.selvito.presenter.main.notifications.NotificationsFragment", "members/com.selvito.presenter.main.notifications.NotificationsFragment", false, NotificationsFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    // Every request names NotificationsFragment as the requirer, so the Linker can say which class
    // needs a key it cannot resolve.
    mTitleSetter = (Binding<TitleSetter>) linker.requestBinding("com.selvito.presenter.main.TitleSetter", NotificationsFragment.class, getClass().getClassLoader());
    mPresenter = (Binding<NotificationsPresenter>) linker.requestBinding("com.selvito.api.presenter.notifications.NotificationsPresenter", NotificationsFragment.class, getClass().getClassLoader());
    mApiLoaderHelper = (Binding<ApiLoaderHelper>) linker.requestBinding("com.selvito.presenter.base.ApiLoaderHelper", NotificationsFragment.class, getClass().getClassLoader());
    mAdapter = (Binding<NotificationsAdapter>) linker.requestBinding("com.selvito.presenter.main.notifications.NotificationsAdapter", NotificationsFragment.class, getClass().getClassLoader());
    // The key carries the ForActivity qualifier prefix, so it must match the qualifier on the
    // fragment's Context field; an unqualified Context binding would not satisfy it.
    mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", NotificationsFragment.class, getClass().getClassLoader());
    mPullToRefreshHelper = (Binding<PullToRefreshHelper>) linker.requestBinding("com.selvito.helper.PullToRefreshHelper", NotificationsFragment.class, getClass().getClassLoader());
    mInvalidateMenuListener = (Binding<NotificationsFragment.InvalidateMenuListener>) linker.requestBinding("com.selvito.presenter.main.notifications.NotificationsFragment$InvalidateMenuListener", NotificationsFragment.class, getClass().getClassLoader());
    // This uses the members key of the base class, so only BaseFragment's field injection is
    // requested, not a way to construct it; the extra false lets it resolve even if BaseFragment
    // declares no injected fields.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", NotificationsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mTitleSetter);
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(mApiLoaderHelper);
    injectMembersBindings.add(mAdapter);
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mPullToRefreshHelper);
    injectMembersBindings.add(mInvalidateMenuListener);
    injectMembersBindings.add(supertype);
  }

  @Override
  public NotificationsFragment get() {
    NotificationsFragment result = new NotificationsFragment();
    // Injection happens before the fragment is returned, so callers never see it with null
    // injected fields.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(NotificationsFragment object) {
    // The subclass fields are filled first and the base-class members last, and each value comes
    // from calling get on that field's binding.
    object.mTitleSetter = mTitleSetter.get();
    object.mPresenter = mPresenter.get();
    object.mApiLoaderHelper = mApiLoaderHelper.get();
    object.mAdapter = mAdapter.get();
    object.mContext = mContext.get();
    object.mPullToRefreshHelper = mPullToRefreshHelper.get();
    object.mInvalidateMenuListener = mInvalidateMenuListener.get();
    supertype.injectMembers(object);
  }

}

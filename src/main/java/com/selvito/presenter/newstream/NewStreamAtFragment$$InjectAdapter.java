/*
 * Builds and field-injects NewStreamAtFragment for Dagger's runtime graph. attach must run first:
 * it looks up one binding per injected field plus one for BaseFragment's members, and
 * getDependencies then reports them all for graph validation. injectMembers pulls a value from
 * each binding into the fragment's package-private fields and finishes by injecting the
 * BaseFragment fields through the supertype binding. get constructs a fragment with its
 * no-argument constructor and runs the same injection.
 */
package com.selvito.presenter.newstream;

import android.content.Context;

import com.qualarel.helper.FadeAnimationHelper;
import com.qualarel.helper.OverlayTransform;
import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.ErrorActionProvider;
import com.selvito.presenter.base.HeaderHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class NewStreamAtFragment$$InjectAdapter extends Binding<NewStreamAtFragment> implements Provider<NewStreamAtFragment>, MembersInjector<NewStreamAtFragment> {
  /**
   * Each binding field stays null until attach resolves it from the Linker, so get and
   * injectMembers must not be called before linking.
   */
  private Binding<Context> mContext;
  private Binding<HeaderHelper> headerHelper;
  private Binding<OverlayTransform> mOverlayTransform;
  private Binding<LifecycleMainObservable> lifecycleMainObservable;
  private Binding<RequestManagerProvider> requestManagerProvider;
  private Binding<NewStreamPresenters> newStreamPresenters;
  private Binding<StreamAtAdapter> adapter;
  private Binding<FadeAnimationHelper> fadeAnimationHelper;
  private Binding<ErrorActionProvider> errorActionProvider;
  private Binding<BaseFragment> supertype;

  public NewStreamAtFragment$$InjectAdapter() {
    // Registers under both the plain class key and the members/ key, so it serves construction as
    // well as injection into an existing fragment; false marks it as not a singleton, so each get
    // yields a new fragment.
    super("com.selvito.presenter.newstream.NewStreamAtFragment", "members/com.selvito.presenter.newstream.NewStreamAtFragment", false, com.selvito.presenter.newstream.NewStreamAtFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    // Requests the ForActivity-qualified Context key, which NewStreamAtActivityModule provides as
    // the hosting activity.
    mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", com.selvito.presenter.newstream.NewStreamAtFragment.class, getClass().getClassLoader());
    headerHelper = (Binding<HeaderHelper>) linker.requestBinding("com.selvito.presenter.base.HeaderHelper", com.selvito.presenter.newstream.NewStreamAtFragment.class, getClass().getClassLoader());
    mOverlayTransform = (Binding<OverlayTransform>) linker.requestBinding("com.qualarel.helper.OverlayTransform", com.selvito.presenter.newstream.NewStreamAtFragment.class, getClass().getClassLoader());
    lifecycleMainObservable = (Binding<LifecycleMainObservable>) linker.requestBinding("com.qualarel.rx.android.LifecycleMainObservable", com.selvito.presenter.newstream.NewStreamAtFragment.class, getClass().getClassLoader());
    requestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", com.selvito.presenter.newstream.NewStreamAtFragment.class, getClass().getClassLoader());
    newStreamPresenters = (Binding<NewStreamPresenters>) linker.requestBinding("com.selvito.presenter.newstream.NewStreamPresenters", com.selvito.presenter.newstream.NewStreamAtFragment.class, getClass().getClassLoader());
    adapter = (Binding<StreamAtAdapter>) linker.requestBinding("com.selvito.presenter.newstream.StreamAtAdapter", com.selvito.presenter.newstream.NewStreamAtFragment.class, getClass().getClassLoader());
    fadeAnimationHelper = (Binding<FadeAnimationHelper>) linker.requestBinding("com.qualarel.helper.FadeAnimationHelper", com.selvito.presenter.newstream.NewStreamAtFragment.class, getClass().getClassLoader());
    errorActionProvider = (Binding<ErrorActionProvider>) linker.requestBinding("com.selvito.presenter.base.ErrorActionProvider", com.selvito.presenter.newstream.NewStreamAtFragment.class, getClass().getClassLoader());
    // The two extra flags allow BaseFragment to declare no injectable members of its own and mark
    // the request as a library binding, so it is not reported if it turns out unused.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", com.selvito.presenter.newstream.NewStreamAtFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency goes into the members set and none into the get set, because construction
    // needs no injected arguments; only field injection does.
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(headerHelper);
    injectMembersBindings.add(mOverlayTransform);
    injectMembersBindings.add(lifecycleMainObservable);
    injectMembersBindings.add(requestManagerProvider);
    injectMembersBindings.add(newStreamPresenters);
    injectMembersBindings.add(adapter);
    injectMembersBindings.add(fadeAnimationHelper);
    injectMembersBindings.add(errorActionProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public com.selvito.presenter.newstream.NewStreamAtFragment get() {
    com.selvito.presenter.newstream.NewStreamAtFragment result = new com.selvito.presenter.newstream.NewStreamAtFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(com.selvito.presenter.newstream.NewStreamAtFragment object) {
    // Each assignment calls get on the resolved binding, so whether a value is shared or fresh
    // depends on how that key is bound elsewhere in the graph.
    object.mContext = mContext.get();
    object.headerHelper = headerHelper.get();
    object.mOverlayTransform = mOverlayTransform.get();
    object.lifecycleMainObservable = lifecycleMainObservable.get();
    object.requestManagerProvider = requestManagerProvider.get();
    object.newStreamPresenters = newStreamPresenters.get();
    object.adapter = adapter.get();
    object.fadeAnimationHelper = fadeAnimationHelper.get();
    object.errorActionProvider = errorActionProvider.get();
    // Subclass fields are set first, then the BaseFragment members are injected into the same
    // object.
    supertype.injectMembers(object);
  }
}

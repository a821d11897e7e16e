/*
 * Supplies and fills NewStreamFragment instances for Dagger's runtime object graph. attach asks
 * the Linker for one binding per injected field of the fragment, plus a members binding for
 * BaseFragment. getDependencies reports all of these bindings to the graph. injectMembers copies
 * each binding's value into the matching package-visible field of the fragment, then passes the
 * object on to the BaseFragment binding, and get builds a new fragment and runs injectMembers on
 * it. attach must run before get or injectMembers: until then every binding field is null and the
 * first dereference throws a NullPointerException.
 */
package com.selvito.presenter.newstream;

import android.content.Context;

import com.qualarel.helper.FadeAnimationHelper;
import com.qualarel.helper.MoveAnimationHelper;
import com.qualarel.helper.OverlayTransform;
import com.qualarel.helper.ScaleAnimationHelper;
import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.ads.FacebookAdsPresenter;
import com.selvito.content.AppPreferences;
import com.selvito.content.UserPreferences;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.ErrorActionProvider;
import com.selvito.presenter.posts.PostItemListenerHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing injection in {@link NewStreamFragment}.
 */

public final class NewStreamFragment$$InjectAdapter extends Binding<NewStreamFragment> implements Provider<NewStreamFragment>, MembersInjector<NewStreamFragment> {
  /**
   * Each binding field here is the linked source for the fragment field of the same name. These
   * fields stay null until attach fills them, and they are read only by getDependencies and
   * injectMembers.
   */
  private Binding<NavUpClickListener> navUpClickListener;
  private Binding<PostItemListenerHelper> postItemListenerHelper;
  private Binding<FansAdapter> fansAdapter;
  private Binding<NewStreamPresenters> newStreamPresenters;
  private Binding<OfficialAdapter> officialAdapter;
  private Binding<ChatAdapter> chatAdapter;
  private Binding<LifecycleMainObservable> lifecycleMainObservable;
  private Binding<ErrorActionProvider> errorActionProvider;
  private Binding<LoadMoreHelper> loadMoreHelper;
  private Binding<Context> context;
  private Binding<OpenNewStreamTutorialListener> newStreamTutorialListener;
  private Binding<AppPreferences> appPreferences;
  private Binding<UserPreferences> userPreferences;
  private Binding<FacebookAdsPresenter> adsPresenter;
  private Binding<RequestManagerProvider> mRequestManagerProvider;
  private Binding<OverlayTransform> mOverlayTransform;
  private Binding<FadeAnimationHelper> fadeAnimationHelper;
  private Binding<MoveAnimationHelper> moveAnimationHelper;
  private Binding<ScaleAnimationHelper> scaleAnimationHelper;
  /**
   * Members binding of BaseFragment. It is used to inject the fields the fragment inherits, not to
   * create a BaseFragment.
   */
  private Binding<BaseFragment> supertype;

  /**
   * The first key lets the graph provide a NewStreamFragment, and the "members/" key lets it
   * inject one that already exists. The false flag marks the binding as not a singleton, and
   * NewStreamFragment.class is recorded as the class that requires it.
   */
  public NewStreamFragment$$InjectAdapter() {
    super("com.selvito.presenter.newstream.NewStreamFragment", "members/com.selvito.presenter.newstream.NewStreamFragment", false, NewStreamFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is the fully qualified type name of its field, so renaming or moving one of these
    // types needs a matching key change here. The fragment class is passed as the requester, and
    // this class's loader is used to find the bindings.
    navUpClickListener = (Binding<NavUpClickListener>) linker.requestBinding("com.selvito.presenter.newstream.NavUpClickListener", NewStreamFragment.class, getClass().getClassLoader());
    postItemListenerHelper = (Binding<PostItemListenerHelper>) linker.requestBinding("com.selvito.presenter.posts.PostItemListenerHelper", NewStreamFragment.class, getClass().getClassLoader());
    fansAdapter = (Binding<FansAdapter>) linker.requestBinding("com.selvito.presenter.newstream.FansAdapter", NewStreamFragment.class, getClass().getClassLoader());
    newStreamPresenters = (Binding<NewStreamPresenters>) linker.requestBinding("com.selvito.presenter.newstream.NewStreamPresenters", NewStreamFragment.class, getClass().getClassLoader());
    officialAdapter = (Binding<OfficialAdapter>) linker.requestBinding("com.selvito.presenter.newstream.OfficialAdapter", NewStreamFragment.class, getClass().getClassLoader());
    chatAdapter = (Binding<ChatAdapter>) linker.requestBinding("com.selvito.presenter.newstream.ChatAdapter", NewStreamFragment.class, getClass().getClassLoader());
    lifecycleMainObservable = (Binding<LifecycleMainObservable>) linker.requestBinding("com.qualarel.rx.android.LifecycleMainObservable", NewStreamFragment.class, getClass().getClassLoader());
    errorActionProvider = (Binding<ErrorActionProvider>) linker.requestBinding("com.selvito.presenter.base.ErrorActionProvider", NewStreamFragment.class, getClass().getClassLoader());
    loadMoreHelper = (Binding<LoadMoreHelper>) linker.requestBinding("com.selvito.helper.LoadMoreHelper", NewStreamFragment.class, getClass().getClassLoader());
    // This key puts the ForActivity qualifier in front of the type, matching the annotation on the
    // fragment's context field. That way the graph resolves the qualified Context binding rather
    // than an unqualified one.
    context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", NewStreamFragment.class, getClass().getClassLoader());
    newStreamTutorialListener = (Binding<OpenNewStreamTutorialListener>) linker.requestBinding("com.selvito.presenter.newstream.OpenNewStreamTutorialListener", NewStreamFragment.class, getClass().getClassLoader());
    appPreferences = (Binding<AppPreferences>) linker.requestBinding("com.selvito.content.AppPreferences", NewStreamFragment.class, getClass().getClassLoader());
    userPreferences = (Binding<UserPreferences>) linker.requestBinding("com.selvito.content.UserPreferences", NewStreamFragment.class, getClass().getClassLoader());
    adsPresenter = (Binding<FacebookAdsPresenter>) linker.requestBinding("com.selvito.ads.FacebookAdsPresenter", NewStreamFragment.class, getClass().getClassLoader());
    mRequestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", NewStreamFragment.class, getClass().getClassLoader());
    mOverlayTransform = (Binding<OverlayTransform>) linker.requestBinding("com.qualarel.helper.OverlayTransform", NewStreamFragment.class, getClass().getClassLoader());
    fadeAnimationHelper = (Binding<FadeAnimationHelper>) linker.requestBinding("com.qualarel.helper.FadeAnimationHelper", NewStreamFragment.class, getClass().getClassLoader());
    moveAnimationHelper = (Binding<MoveAnimationHelper>) linker.requestBinding("com.qualarel.helper.MoveAnimationHelper", NewStreamFragment.class, getClass().getClassLoader());
    scaleAnimationHelper = (Binding<ScaleAnimationHelper>) linker.requestBinding("com.qualarel.helper.ScaleAnimationHelper", NewStreamFragment.class, getClass().getClassLoader());
    // Only this request uses a "members/" key and passes the two extra flags, because the fragment
    // needs BaseFragment's field injection rather than a provided BaseFragment instance.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", NewStreamFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies of linked bindings of injectors.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All twenty bindings go into the members-injection set and getBindings is left untouched,
    // since this binding fills fields and passes no constructor arguments.
    injectMembersBindings.add(navUpClickListener);
    injectMembersBindings.add(postItemListenerHelper);
    injectMembersBindings.add(fansAdapter);
    injectMembersBindings.add(newStreamPresenters);
    injectMembersBindings.add(officialAdapter);
    injectMembersBindings.add(chatAdapter);
    injectMembersBindings.add(lifecycleMainObservable);
    injectMembersBindings.add(errorActionProvider);
    injectMembersBindings.add(loadMoreHelper);
    injectMembersBindings.add(context);
    injectMembersBindings.add(newStreamTutorialListener);
    injectMembersBindings.add(appPreferences);
    injectMembersBindings.add(userPreferences);
    injectMembersBindings.add(adsPresenter);
    injectMembersBindings.add(mRequestManagerProvider);
    injectMembersBindings.add(mOverlayTransform);
    injectMembersBindings.add(fadeAnimationHelper);
    injectMembersBindings.add(moveAnimationHelper);
    injectMembersBindings.add(scaleAnimationHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public NewStreamFragment get() {
    // The result has no arguments Bundle, but NewStreamFragment.onCreateView reads its stream id
    // and reference from getArguments. A fragment built here therefore needs its arguments set
    // before its view is created.
    NewStreamFragment result = new NewStreamFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(NewStreamFragment object) {
    // Each field receives whatever its binding returns at this moment. Fields are assigned in the
    // same order the bindings were requested in attach.
    object.navUpClickListener = navUpClickListener.get();
    object.postItemListenerHelper = postItemListenerHelper.get();
    object.fansAdapter = fansAdapter.get();
    object.newStreamPresenters = newStreamPresenters.get();
    object.officialAdapter = officialAdapter.get();
    object.chatAdapter = chatAdapter.get();
    object.lifecycleMainObservable = lifecycleMainObservable.get();
    object.errorActionProvider = errorActionProvider.get();
    object.loadMoreHelper = loadMoreHelper.get();
    object.context = context.get();
    object.newStreamTutorialListener = newStreamTutorialListener.get();
    object.appPreferences = appPreferences.get();
    object.userPreferences = userPreferences.get();
    object.adsPresenter = adsPresenter.get();
    object.mRequestManagerProvider = mRequestManagerProvider.get();
    object.mOverlayTransform = mOverlayTransform.get();
    object.fadeAnimationHelper = fadeAnimationHelper.get();
    object.moveAnimationHelper = moveAnimationHelper.get();
    object.scaleAnimationHelper = scaleAnimationHelper.get();
    // The inherited fields are filled last, after every field declared by NewStreamFragment itself
    // has been set.
    supertype.injectMembers(object);
  }

}

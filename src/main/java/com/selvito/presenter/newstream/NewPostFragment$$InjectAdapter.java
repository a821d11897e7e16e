/*
 * Fills the injected fields of an existing NewPostFragment from Dagger bindings. attach looks up
 * one binding per field by key and keeps it in a field. getDependencies reports all of them as
 * members-injection dependencies so the graph can link them. injectMembers then reads each binding
 * into the fragment and hands the same object to the BaseFragment binding. attach must run before
 * injectMembers, because every binding field stays null until attach assigns it.
 */
package com.selvito.presenter.newstream;

import android.content.Context;

import com.qualarel.helper.FadeAnimationHelper;
import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.content.AppPreferences;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.post.PostHelper;
import com.selvito.presenter.posts.PostItemListenerHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A per-type {@code Binding} for injection.
 */
public final class NewPostFragment$$InjectAdapter extends Binding<NewPostFragment> implements MembersInjector<NewPostFragment> {
  /**
   * One binding per injected fragment field, plus one for the superclass; each is null until
   * attach runs.
   */
  private Binding<NewPostsViewPagerAdapter> adapter;
  private Binding<NewStreamPresenters> newStreamPresenters;
  private Binding<LifecycleMainObservable> lifecycleMainObservable;
  private Binding<Context> context;
  private Binding<PostItemListenerHelper> postItemListenerHelper;
  private Binding<NavUpClickListener> navUpClickListener;
  private Binding<PostHelper> postHelper;
  private Binding<FadeAnimationHelper> fadeAnimationHelper;
  private Binding<LoadMoreHelper> loadMoreHelper;
  private Binding<OpenPostTutorialListener> openPostTutorialListener;
  private Binding<AppPreferences> appPreferences;
  /**
   * Members binding for BaseFragment, so fields declared on the superclass are injected by their
   * own binding rather than listed here.
   */
  private Binding<BaseFragment> supertype;

  public NewPostFragment$$InjectAdapter() {
    // With a null provide key and only a members key, this binding fills fields of a fragment that
    // already exists and never constructs one.
    super(null, "members/com.selvito.presenter.newstream.NewPostFragment", false, NewPostFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each key is the fully qualified name of the bound type, and NewPostFragment is named as the
    // class that requires it.
    adapter = (Binding<NewPostsViewPagerAdapter>) linker.requestBinding("com.selvito.presenter.newstream.NewPostsViewPagerAdapter", NewPostFragment.class, getClass().getClassLoader());
    newStreamPresenters = (Binding<NewStreamPresenters>) linker.requestBinding("com.selvito.presenter.newstream.NewStreamPresenters", NewPostFragment.class, getClass().getClassLoader());
    lifecycleMainObservable = (Binding<LifecycleMainObservable>) linker.requestBinding("com.qualarel.rx.android.LifecycleMainObservable", NewPostFragment.class, getClass().getClassLoader());
    // The ForActivity qualifier is part of the key, so this resolves the activity-qualified
    // Context binding rather than a plain Context binding.
    context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", NewPostFragment.class, getClass().getClassLoader());
    postItemListenerHelper = (Binding<PostItemListenerHelper>) linker.requestBinding("com.selvito.presenter.posts.PostItemListenerHelper", NewPostFragment.class, getClass().getClassLoader());
    navUpClickListener = (Binding<NavUpClickListener>) linker.requestBinding("com.selvito.presenter.newstream.NavUpClickListener", NewPostFragment.class, getClass().getClassLoader());
    postHelper = (Binding<PostHelper>) linker.requestBinding("com.selvito.presenter.base.post.PostHelper", NewPostFragment.class, getClass().getClassLoader());
    fadeAnimationHelper = (Binding<FadeAnimationHelper>) linker.requestBinding("com.qualarel.helper.FadeAnimationHelper", NewPostFragment.class, getClass().getClassLoader());
    loadMoreHelper = (Binding<LoadMoreHelper>) linker.requestBinding("com.selvito.helper.LoadMoreHelper", NewPostFragment.class, getClass().getClassLoader());
    openPostTutorialListener = (Binding<OpenPostTutorialListener>) linker.requestBinding("com.selvito.presenter.newstream.OpenPostTutorialListener", NewPostFragment.class, getClass().getClassLoader());
    appPreferences = (Binding<AppPreferences>) linker.requestBinding("com.selvito.content.AppPreferences", NewPostFragment.class, getClass().getClassLoader());
    // The superclass is requested by its members key, so its injections come from the same kind of
    // field-filling binding as this one.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", NewPostFragment.class,
        getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Everything goes into the members set and nothing into getBindings, because this binding only
    // fills fields. The supertype is listed too, so it is linked before injection.
    injectMembersBindings.add(adapter);
    injectMembersBindings.add(newStreamPresenters);
    injectMembersBindings.add(lifecycleMainObservable);
    injectMembersBindings.add(context);
    injectMembersBindings.add(postItemListenerHelper);
    injectMembersBindings.add(navUpClickListener);
    injectMembersBindings.add(postHelper);
    injectMembersBindings.add(fadeAnimationHelper);
    injectMembersBindings.add(loadMoreHelper);
    injectMembersBindings.add(openPostTutorialListener);
    injectMembersBindings.add(appPreferences);
    injectMembersBindings.add(supertype);
  }

  /**
   * Copies injectable fields to the injection target.
   */
  @Override
  public void injectMembers(NewPostFragment object) {
    // Each get() asks its binding for a value, so whether the fragment receives a fresh or a
    // shared instance is decided by that binding, not here.
    object.adapter = adapter.get();
    object.newStreamPresenters = newStreamPresenters.get();
    object.lifecycleMainObservable = lifecycleMainObservable.get();
    object.context = context.get();
    object.postItemListenerHelper = postItemListenerHelper.get();
    object.navUpClickListener = navUpClickListener.get();
    object.postHelper = postHelper.get();
    object.fadeAnimationHelper = fadeAnimationHelper.get();
    object.loadMoreHelper = loadMoreHelper.get();
    object.openPostTutorialListener = openPostTutorialListener.get();
    object.appPreferences = appPreferences.get();
    // Superclass fields are injected after all of this class's own fields.
    supertype.injectMembers(object);
  }

}

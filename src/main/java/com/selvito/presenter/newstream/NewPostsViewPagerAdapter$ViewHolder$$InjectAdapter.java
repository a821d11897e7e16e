/*
 * Supplies NewPostsViewPagerAdapter.ViewHolder objects with seven dependencies, all injected into
 * fields, for a Dagger 1 graph. attach looks up each binding by its string key and stores it in a
 * private field. get builds a fresh holder with the no-argument constructor and then runs
 * injectMembers, which copies each binding's current value into the matching holder field. Because
 * the singleton flag is false, each request through the adapter's Provider<ViewHolder> produces a
 * separate holder, one per inflated page.
 */
package com.selvito.presenter.newstream;

import android.content.res.Resources;

import com.qualarel.helper.FadeAnimationHelper;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.helper.presenter.SmartCounter;
import com.selvito.presenter.base.post.PostHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class NewPostsViewPagerAdapter$ViewHolder$$InjectAdapter extends Binding<NewPostsViewPagerAdapter.ViewHolder> implements Provider<NewPostsViewPagerAdapter.ViewHolder>, MembersInjector<NewPostsViewPagerAdapter.ViewHolder> {
  private Binding<RequestManagerProvider> requestManagerProvider;
  private Binding<NewPostsViewPagerAdapter.NewPostsItemListener> listener;
  private Binding<SmartCounter> smartCounter;
  private Binding<FadeAnimationHelper> fadeAnimationHelper;
  private Binding<NewPostFragment.AdapterColorizer> adapterColorizer;
  private Binding<PostHelper> postHelper;
  private Binding<Resources> resources;

  public NewPostsViewPagerAdapter$ViewHolder$$InjectAdapter() {
    // No supertype binding is requested, because ViewHolder extends Object and has no injected
    // superclass members.
    super("com.selvito.presenter.newstream.NewPostsViewPagerAdapter$ViewHolder", "members/com.selvito.presenter.newstream.NewPostsViewPagerAdapter$ViewHolder", false, NewPostsViewPagerAdapter.ViewHolder.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Keys are fully qualified class names, and nested types use the $ form that Class.getName
    // returns; a key with no matching binding in the graph fails when the graph is linked.
    requestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", NewPostsViewPagerAdapter.ViewHolder.class, getClass().getClassLoader());
    listener = (Binding<NewPostsViewPagerAdapter.NewPostsItemListener>) linker.requestBinding("com.selvito.presenter.newstream.NewPostsViewPagerAdapter$NewPostsItemListener", NewPostsViewPagerAdapter.ViewHolder.class, getClass().getClassLoader());
    smartCounter = (Binding<SmartCounter>) linker.requestBinding("com.selvito.helper.presenter.SmartCounter", NewPostsViewPagerAdapter.ViewHolder.class, getClass().getClassLoader());
    fadeAnimationHelper = (Binding<FadeAnimationHelper>) linker.requestBinding("com.qualarel.helper.FadeAnimationHelper", NewPostsViewPagerAdapter.ViewHolder.class, getClass().getClassLoader());
    adapterColorizer = (Binding<NewPostFragment.AdapterColorizer>) linker.requestBinding("com.selvito.presenter.newstream.NewPostFragment$AdapterColorizer", NewPostsViewPagerAdapter.ViewHolder.class, getClass().getClassLoader());
    postHelper = (Binding<PostHelper>) linker.requestBinding("com.selvito.presenter.base.post.PostHelper", NewPostsViewPagerAdapter.ViewHolder.class, getClass().getClassLoader());
    resources = (Binding<Resources>) linker.requestBinding("android.content.res.Resources", NewPostsViewPagerAdapter.ViewHolder.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The constructor takes no arguments, so every dependency belongs in the members set and
    // getBindings stays empty.
    injectMembersBindings.add(requestManagerProvider);
    injectMembersBindings.add(listener);
    injectMembersBindings.add(smartCounter);
    injectMembersBindings.add(fadeAnimationHelper);
    injectMembersBindings.add(adapterColorizer);
    injectMembersBindings.add(postHelper);
    injectMembersBindings.add(resources);
  }

  @Override
  public NewPostsViewPagerAdapter.ViewHolder get() {
    NewPostsViewPagerAdapter.ViewHolder result = new NewPostsViewPagerAdapter.ViewHolder();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(NewPostsViewPagerAdapter.ViewHolder object) {
    // ViewHolder.newView reads resources and builds targets that use the injected helpers, so this
    // method must finish before newView is called on the holder.
    object.requestManagerProvider = requestManagerProvider.get();
    object.listener = listener.get();
    object.smartCounter = smartCounter.get();
    object.fadeAnimationHelper = fadeAnimationHelper.get();
    object.adapterColorizer = adapterColorizer.get();
    object.postHelper = postHelper.get();
    object.resources = resources.get();
  }
}

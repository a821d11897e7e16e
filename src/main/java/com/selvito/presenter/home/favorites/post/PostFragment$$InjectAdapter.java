/*
 * Lets Dagger build and field-inject PostFragment. attach asks the linker for a Provider of
 * FavoritesPostsExecutorManager and for the members injection of AbsPostFragment. injectMembers
 * sets this class's field and then hands the same object to the superclass injector. attach must
 * run before get or injectMembers, since both use the bindings it looks up.
 */
package com.selvito.presenter.home.favorites.post;

import com.selvito.api.async.FavoritesPostsExecutorManager;
import com.selvito.presenter.base.post.AbsPostFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<PostFragment>} implementation which satisfies Dagger's infrastructure
 * requirements including: Injecting the fields of PostFragment and its superclasses such as
 * its {@code @Inject}-annotated fields.
 */

public final class PostFragment$$InjectAdapter extends Binding<PostFragment> implements Provider<PostFragment>, MembersInjector<PostFragment> {
  private Binding<Provider<FavoritesPostsExecutorManager>> mExecutorManagerProvider;
  private Binding<AbsPostFragment> supertype;

  public PostFragment$$InjectAdapter() {
    super("com.selvito.presenter.home.favorites.post.PostFragment", "members/com.selvito.presenter.home.favorites.post.PostFragment", false, PostFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key wraps the type in javax.inject.Provider, so the fragment receives a provider and
    // creates managers itself when it chooses.
    mExecutorManagerProvider = (Binding<Provider<FavoritesPostsExecutorManager>>)linker.requestBinding("javax.inject.Provider<com.selvito.api.async.FavoritesPostsExecutorManager>", PostFragment.class, getClass().getClassLoader());
    // The trailing flags are mustHaveInjections=false and library=true, so AbsPostFragment is
    // accepted even if it declares no injectable members.
    supertype = (Binding<AbsPostFragment>)linker.requestBinding("members/com.selvito.presenter.base.post.AbsPostFragment", PostFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are needed only for field injection, so they go in injectMembersBindings, not
    // getBindings.
    injectMembersBindings.add(mExecutorManagerProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public PostFragment get() {
    PostFragment result = new PostFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PostFragment object) {
    object.mExecutorManagerProvider = mExecutorManagerProvider.get();
    // The subclass field is set first; the superclass's fields are then filled on the same object.
    supertype.injectMembers(object);
  }
}

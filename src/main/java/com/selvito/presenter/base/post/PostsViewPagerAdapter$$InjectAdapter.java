package com.selvito.presenter.base.post;

import android.view.LayoutInflater;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<PostsViewPagerAdapter>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 *   <li>Injecting the PostsViewPagerAdapter members marked with {@code @Inject} annotation</li>
 *   <li>Including bindings to the superclass's injectable members.</li>
 * </ul>
 */
public final class PostsViewPagerAdapter$$InjectAdapter extends Binding<PostsViewPagerAdapter>
    implements Provider<PostsViewPagerAdapter>, MembersInjector<PostsViewPagerAdapter> {
  private Binding<LayoutInflater> mInflater;
  private Binding<Provider<PostsViewPagerAdapter.ViewHolder>> mViewHolderProvider;
  private Binding<ArrayViewPagerAdapter> supertype;

  public PostsViewPagerAdapter$$InjectAdapter() {
    // Gives the key used to provide an instance and the "members/" key used for field injection.
    // false marks the binding as not a singleton.
    super("com.selvito.presenter.base.post.PostsViewPagerAdapter",
            "members/com.selvito.presenter.base.post.PostsViewPagerAdapter", false,
        PostsViewPagerAdapter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    mInflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", PostsViewPagerAdapter.class, getClass().getClassLoader());
    // Binds a Provider rather than a single holder, so the adapter can build a new holder for each
    // page.
    mViewHolderProvider = (Binding<Provider<PostsViewPagerAdapter.ViewHolder>>) linker.requestBinding("javax.inject.Provider<com.selvito.presenter.base.post.PostsViewPagerAdapter$ViewHolder>", PostsViewPagerAdapter.class, getClass().getClassLoader());
    // The superclass binding is requested as a library binding that need not have injections, so
    // linking still succeeds if the superclass has no @Inject members.
    supertype = (Binding<ArrayViewPagerAdapter>) linker.requestBinding("members/com.selvito.presenter.base.post.ArrayViewPagerAdapter", PostsViewPagerAdapter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mInflater);
    injectMembersBindings.add(mViewHolderProvider);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<PostsViewPagerAdapter>}.
   */
  @Override public PostsViewPagerAdapter get() {
    // The constructor takes nothing; injected fields stay null until injectMembers returns.
    PostsViewPagerAdapter result = new PostsViewPagerAdapter();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given PostsViewPagerAdapter
   * and all of its superclasses.
   */
  @Override public void injectMembers(PostsViewPagerAdapter object) {
    object.mInflater = mInflater.get();
    object.mViewHolderProvider = mViewHolderProvider.get();
    // Superclass members are injected after this class's own fields.
    supertype.injectMembers(object);
  }

}

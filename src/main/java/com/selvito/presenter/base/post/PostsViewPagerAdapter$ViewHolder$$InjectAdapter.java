/*
 * Supplies PostsViewPagerAdapter.ViewHolder instances to the Dagger object graph and fills their
 * injected fields. The linker first calls attach, which looks up one binding per dependency by its
 * key string. getDependencies then reports those same seven bindings so the graph can be checked.
 * get builds a ViewHolder with its no-argument constructor and hands it to injectMembers, which
 * copies a value from each binding into the matching package-private field. attach must therefore
 * run before get or injectMembers, because until then every binding field is null.
 */
package com.selvito.presenter.base.post;

import android.content.res.Resources;

import com.qualarel.helper.FadeAnimationHelper;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.helper.presenter.SmartCounter;
import com.selvito.presenter.posts.PostItemListenerHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<PostsViewPagerAdapter.ViewHolder>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 *   <li>Injecting the ViewHolder members marked with {@code @Inject} annotation</li>
 * </ul>
 */
public final class PostsViewPagerAdapter$ViewHolder$$InjectAdapter extends Binding<PostsViewPagerAdapter.ViewHolder>
    implements Provider<PostsViewPagerAdapter.ViewHolder>, MembersInjector<PostsViewPagerAdapter.ViewHolder> {
  /**
   * One binding per injected ViewHolder field. Each stays null until attach has run, so get or
   * injectMembers on an unattached adapter ends in a NullPointerException.
   */
  private Binding<RequestManagerProvider> mRequestManagerProvider;
  private Binding<SmartCounter> mSmartCounter;
  private Binding<FadeAnimationHelper> mFadeAnimationHelper;
  private Binding<AbsPostFragment.AdapterColorizer> mAdapterColorizer;
  private Binding<PostHelper> mPostHelper;
  private Binding<Resources> mResources;
  private Binding<PostItemListenerHelper> mPostItemListenerHelper;

  /**
   * The first key provides the type and the second requests members injection only. The false flag
   * marks the binding as not a singleton, and get builds a new ViewHolder on every call, which
   * gives each inflated page its own holder.
   */
  public PostsViewPagerAdapter$ViewHolder$$InjectAdapter() {
    super("com.selvito.presenter.base.post.PostsViewPagerAdapter$ViewHolder",
            "members/com.selvito.presenter.base.post.PostsViewPagerAdapter$ViewHolder", false,
        PostsViewPagerAdapter.ViewHolder.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // Keys are fully qualified type names, and a nested type uses its binary name with '$', as in
    // AbsPostFragment$AdapterColorizer. ViewHolder.class is passed as the requester, so a missing
    // binding is reported against it.
    mRequestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", PostsViewPagerAdapter.ViewHolder.class, getClass().getClassLoader());
    mSmartCounter = (Binding<SmartCounter>) linker.requestBinding("com.selvito.helper.presenter.SmartCounter", PostsViewPagerAdapter.ViewHolder.class, getClass().getClassLoader());
    mFadeAnimationHelper = (Binding<FadeAnimationHelper>) linker.requestBinding("com.qualarel.helper.FadeAnimationHelper", PostsViewPagerAdapter.ViewHolder.class, getClass().getClassLoader());
    mAdapterColorizer = (Binding<AbsPostFragment.AdapterColorizer>) linker.requestBinding("com.selvito.presenter.base.post.AbsPostFragment$AdapterColorizer", PostsViewPagerAdapter.ViewHolder.class, getClass().getClassLoader());
    mPostHelper = (Binding<PostHelper>) linker.requestBinding("com.selvito.presenter.base.post.PostHelper", PostsViewPagerAdapter.ViewHolder.class, getClass().getClassLoader());
    mResources = (Binding<Resources>) linker.requestBinding("android.content.res.Resources", PostsViewPagerAdapter.ViewHolder.class, getClass().getClassLoader());
    mPostItemListenerHelper = (Binding<PostItemListenerHelper>) linker.requestBinding("com.selvito.presenter.posts.PostItemListenerHelper", PostsViewPagerAdapter.ViewHolder.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // Only the members-injection set is filled. The getBindings set is left as it is because
    // construction itself needs no dependencies.
    injectMembersBindings.add(mRequestManagerProvider);
    injectMembersBindings.add(mSmartCounter);
    injectMembersBindings.add(mFadeAnimationHelper);
    injectMembersBindings.add(mAdapterColorizer);
    injectMembersBindings.add(mPostHelper);
    injectMembersBindings.add(mResources);
    injectMembersBindings.add(mPostItemListenerHelper);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<PostsViewPagerAdapter.ViewHolder>}.
   */
  @Override public PostsViewPagerAdapter.ViewHolder get() {
    // The constructor takes no arguments, so every dependency arrives afterwards through
    // injectMembers. None of the injected fields is set until that call returns.
    PostsViewPagerAdapter.ViewHolder result = new PostsViewPagerAdapter.ViewHolder();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given ViewHolder.
   */
  @Override public void injectMembers(PostsViewPagerAdapter.ViewHolder object) {
    // Each binding is asked for its value at injection time. The order of the assignments does not
    // matter, since none of them reads another field.
    object.mRequestManagerProvider = mRequestManagerProvider.get();
    object.mSmartCounter = mSmartCounter.get();
    object.mFadeAnimationHelper = mFadeAnimationHelper.get();
    object.mAdapterColorizer = mAdapterColorizer.get();
    object.mPostHelper = mPostHelper.get();
    object.mResources = mResources.get();
    object.mPostItemListenerHelper = mPostItemListenerHelper.get();
  }

}

/*
 * Fills the injected fields of an AbsPostFragment through Dagger's Binding and Linker protocol.
 * attach resolves one Binding per field by its key, getDependencies reports those Bindings so the
 * object graph can link and check them, and injectMembers reads a value from each Binding into the
 * matching field. The ApiLoaderFragment binding then fills the inherited fields. attach must run
 * before getDependencies or injectMembers, or the Binding fields are still null.
 */
package com.selvito.presenter.base.post;

import android.content.Context;

import com.selvito.api.async.PostExecutorManager;
import com.selvito.helper.LoadMoreHelper;
import com.selvito.helper.PostLoveHelper;
import com.selvito.helper.presenter.AsyncShareHelper;
import com.selvito.presenter.base.ApiLoaderFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * {@link Binding} for {@link AbsPostFragment}.
 * Contains members injections for this class.
 * It injects {@link PostsViewPagerAdapter}, {@link LoadMoreHelper},
 * {@link UpListener}, {@link Context}, {@link AsyncShareHelper},
 * {@link Provider<PostExecutorManager>}, {@link PostHelper} and
 * {@link PostLoveHelper}
 * */
public final class AbsPostFragment$$InjectAdapter
    extends Binding<AbsPostFragment>
    implements MembersInjector<AbsPostFragment> {
  /**
   * Each field holds the Binding for the fragment field of the same name, and each is null until
   * attach runs.
   */
  private Binding<PostsViewPagerAdapter> mAdapter;
  private Binding<LoadMoreHelper> mLoadMoreHelper;
  private Binding<UpListener> mUpListener;
  private Binding<Context> mContext;
  private Binding<AsyncShareHelper> mAsyncShareHelper;
  private Binding<Provider<PostExecutorManager>> mPostExecutorManagerProvider;
  private Binding<PostHelper> mPostHelper;
  private Binding<PostLoveHelper> mPostLoveHelper;
  /**
   * Binding for the members of the superclass, so fields declared in ApiLoaderFragment are
   * injected by its own adapter, not by this one.
   */
  private Binding<ApiLoaderFragment> supertype;

  /**
   * Constructs a binding for {@link AbsPostFragment}.
   * */
  public AbsPostFragment$$InjectAdapter() {
    // The provide key is null, so this binding cannot hand out AbsPostFragment instances and only
    // injects members of existing ones; it is not a singleton, and the class is passed as
    // requiredBy.
    super(null, "members/com.selvito.presenter.base.post.AbsPostFragment", false, AbsPostFragment.class);
  }

  /**
   * Requests the bindings of the necessary dependencies.
   * @param linker to attach dependencies
   * */
  @Override
  public void attach(Linker linker) {
    mAdapter = (Binding<PostsViewPagerAdapter>) linker.requestBinding("com.selvito.presenter.base.post.PostsViewPagerAdapter", AbsPostFragment.class, getClass().getClassLoader());
    mLoadMoreHelper = (Binding<LoadMoreHelper>) linker.requestBinding("com.selvito.helper.LoadMoreHelper", AbsPostFragment.class, getClass().getClassLoader());
    mUpListener = (Binding<UpListener>) linker.requestBinding("com.selvito.presenter.base.post.UpListener", AbsPostFragment.class, getClass().getClassLoader());
    // The key carries the ForActivity qualifier to match the annotation on mContext, so the
    // Context bound for that qualifier is requested rather than an unqualified one.
    mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", AbsPostFragment.class, getClass().getClassLoader());
    mAsyncShareHelper = (Binding<AsyncShareHelper>) linker.requestBinding("com.selvito.helper.presenter.AsyncShareHelper", AbsPostFragment.class, getClass().getClassLoader());
    // The Provider itself is requested, so the fragment can call get() whenever it needs a manager
    // instead of getting one fixed object at injection time.
    mPostExecutorManagerProvider = (Binding<Provider<PostExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.PostExecutorManager>", AbsPostFragment.class, getClass().getClassLoader());
    mPostHelper = (Binding<PostHelper>) linker.requestBinding("com.selvito.presenter.base.post.PostHelper", AbsPostFragment.class, getClass().getClassLoader());
    mPostLoveHelper = (Binding<PostLoveHelper>) linker.requestBinding("com.selvito.helper.PostLoveHelper", AbsPostFragment.class, getClass().getClassLoader());
    // The extra flags mean the superclass does not itself have to declare injected members for
    // this request to succeed.
    supertype = (Binding<ApiLoaderFragment>) linker.requestBinding("members/com.selvito.presenter.base.ApiLoaderFragment", AbsPostFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Get dependencies.
   * @param getBindings current bindings 
   * @param injectMembersBindings current members injections bindings
   * */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every Binding goes into the members-injection set and none into getBindings, because this
    // type is only field-injected and has no injected constructor.
    injectMembersBindings.add(mAdapter);
    injectMembersBindings.add(mLoadMoreHelper);
    injectMembersBindings.add(mUpListener);
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mAsyncShareHelper);
    injectMembersBindings.add(mPostExecutorManagerProvider);
    injectMembersBindings.add(mPostHelper);
    injectMembersBindings.add(mPostLoveHelper);
    injectMembersBindings.add(supertype);
  }

  /**
   * Perform members injections.
   * @param object instance on which members should be injected
   * */
  @Override
  public void injectMembers(AbsPostFragment object) {
    // Assigns package-private fields directly, which is why this adapter has to live in the
    // fragment's package.
    object.mAdapter = mAdapter.get();
    object.mLoadMoreHelper = mLoadMoreHelper.get();
    object.mUpListener = mUpListener.get();
    object.mContext = mContext.get();
    object.mAsyncShareHelper = mAsyncShareHelper.get();
    object.mPostExecutorManagerProvider = mPostExecutorManagerProvider.get();
    object.mPostHelper = mPostHelper.get();
    object.mPostLoveHelper = mPostLoveHelper.get();
    // Delegates to the superclass binding after the fields declared here are set.
    supertype.injectMembers(object);
  }

}

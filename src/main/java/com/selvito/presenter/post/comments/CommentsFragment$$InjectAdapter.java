/*
 * Dagger 1 binding that creates CommentsFragment and fills its @Inject fields. The object graph
 * first calls attach to look up one binding per field by key string, then getDependencies to
 * report them for graph checks. Only after that can get or injectMembers run, since both read the
 * bindings attach stored. get builds the fragment with its no-argument constructor and hands it to
 * injectMembers. injectMembers assigns each field from its binding and then passes the same object
 * to the BaseFragment members binding, so inherited fields are filled too.
 */
package com.selvito.presenter.post.comments;

import android.content.Context;

import com.qualarel.helper.EditorActionImeHelper;
import com.qualarel.helper.FadeAnimationHelper;
import com.selvito.api.async.AddCommentExecutorManager;
import com.selvito.api.async.CommentsExecutorManager;
import com.selvito.api.async.ReportCommentExecutorManager;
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

public final class CommentsFragment$$InjectAdapter extends Binding<CommentsFragment> implements Provider<CommentsFragment>, MembersInjector<CommentsFragment> {
  private Binding<LoadMoreHelper> mLoadMoreHelper;
  private Binding<EditorActionImeHelper> mEditorActionImeHelper;
  private Binding<PrettyAnimator> mPrettyAnimator;
  private Binding<CommentsFragment.CommentsAdapter> mAdapter;
  private Binding<Provider<CommentsExecutorManager>> mCommentsExecutorManagerProvider;
  private Binding<Provider<AddCommentExecutorManager>> mAddCommentExecutorManagerProvider;
  private Binding<Provider<ReportCommentExecutorManager>> mReportCommentExecutorManagerProvider;
  private Binding<UpListener> mUpListener;
  private Binding<FadeAnimationHelper> mFadeAnimationHelper;
  private Binding<Context> mContext;
  private Binding<Toaster> mToaster;
  private Binding<ApiLoaderHelper> mApiLoaderHelper;
  /**
   * Members-only binding for BaseFragment, used to inject the inherited fields after this class's
   * own; it does not provide a BaseFragment instance.
   */
  private Binding<BaseFragment> supertype;

  public CommentsFragment$$InjectAdapter() {
    // The first key is the one requested to obtain a CommentsFragment, and the second is the
    // members-only key. false marks the binding as unscoped, so each get call builds a new
    // fragment.
    super("com.selvito.presenter.post.comments.CommentsFragment", "members/com.selvito.presenter.post.comments.CommentsFragment", false, CommentsFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Each key is the fully qualified type name, so the answering binding must be registered under
    // exactly this string. CommentsFragment is passed as the requiring class, which names it in
    // lookup errors.
    mLoadMoreHelper = (Binding<LoadMoreHelper>) linker.requestBinding("com.selvito.helper.LoadMoreHelper", CommentsFragment.class, getClass().getClassLoader());
    mEditorActionImeHelper = (Binding<EditorActionImeHelper>) linker.requestBinding("com.qualarel.helper.EditorActionImeHelper", CommentsFragment.class, getClass().getClassLoader());
    mPrettyAnimator = (Binding<PrettyAnimator>) linker.requestBinding("com.selvito.presenter.base.bottomactivity.PrettyAnimator", CommentsFragment.class, getClass().getClassLoader());
    mAdapter = (Binding<CommentsFragment.CommentsAdapter>) linker.requestBinding("com.selvito.presenter.post.comments.CommentsFragment$CommentsAdapter", CommentsFragment.class, getClass().getClassLoader());
    // For the three Provider keys the fragment receives a Provider rather than an instance, so it
    // can look up an executor manager at the moment it needs one, as doSend does once per send.
    mCommentsExecutorManagerProvider = (Binding<Provider<CommentsExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.CommentsExecutorManager>", CommentsFragment.class, getClass().getClassLoader());
    mAddCommentExecutorManagerProvider = (Binding<Provider<AddCommentExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.AddCommentExecutorManager>", CommentsFragment.class, getClass().getClassLoader());
    mReportCommentExecutorManagerProvider = (Binding<Provider<ReportCommentExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.ReportCommentExecutorManager>", CommentsFragment.class, getClass().getClassLoader());
    mUpListener = (Binding<UpListener>) linker.requestBinding("com.selvito.presenter.base.post.UpListener", CommentsFragment.class, getClass().getClassLoader());
    mFadeAnimationHelper = (Binding<FadeAnimationHelper>) linker.requestBinding("com.qualarel.helper.FadeAnimationHelper", CommentsFragment.class, getClass().getClassLoader());
    // The key puts the ForActivity qualifier ahead of the type, so only a Context bound with that
    // qualifier satisfies it; an unqualified Context binding is not used here.
    mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", CommentsFragment.class, getClass().getClassLoader());
    mToaster = (Binding<Toaster>) linker.requestBinding("com.selvito.helper.presenter.Toaster", CommentsFragment.class, getClass().getClassLoader());
    mApiLoaderHelper = (Binding<ApiLoaderHelper>) linker.requestBinding("com.selvito.presenter.base.ApiLoaderHelper", CommentsFragment.class, getClass().getClassLoader());
    // Passing false for the must-have-injections flag lets BaseFragment have no @Inject fields of
    // its own without failing the lookup.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", CommentsFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally get dependencies and according to their dependency
   * graph.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members-injection set and none into getBindings, because the
    // fragment is built through a no-argument constructor with nothing passed in.
    injectMembersBindings.add(mLoadMoreHelper);
    injectMembersBindings.add(mEditorActionImeHelper);
    injectMembersBindings.add(mPrettyAnimator);
    injectMembersBindings.add(mAdapter);
    injectMembersBindings.add(mCommentsExecutorManagerProvider);
    injectMembersBindings.add(mAddCommentExecutorManagerProvider);
    injectMembersBindings.add(mReportCommentExecutorManagerProvider);
    injectMembersBindings.add(mUpListener);
    injectMembersBindings.add(mFadeAnimationHelper);
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mToaster);
    injectMembersBindings.add(mApiLoaderHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CommentsFragment get() {
    // Arguments such as the post guid are not supplied here; they have to be set later through
    // setArguments, as newInstance does.
    CommentsFragment result = new CommentsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CommentsFragment object) {
    // Fields are assigned directly, which is why the matching fields in CommentsFragment are
    // package-private: this class shares its package and could not reach private ones. If any
    // binding throws, injection stops partway and the later fields stay null.
    object.mLoadMoreHelper = mLoadMoreHelper.get();
    object.mEditorActionImeHelper = mEditorActionImeHelper.get();
    object.mPrettyAnimator = mPrettyAnimator.get();
    object.mAdapter = mAdapter.get();
    object.mCommentsExecutorManagerProvider = mCommentsExecutorManagerProvider.get();
    object.mAddCommentExecutorManagerProvider = mAddCommentExecutorManagerProvider.get();
    object.mReportCommentExecutorManagerProvider = mReportCommentExecutorManagerProvider.get();
    object.mUpListener = mUpListener.get();
    object.mFadeAnimationHelper = mFadeAnimationHelper.get();
    object.mContext = mContext.get();
    object.mToaster = mToaster.get();
    object.mApiLoaderHelper = mApiLoaderHelper.get();
    // Superclass fields are filled after this class's own fields, on the same object.
    supertype.injectMembers(object);
  }

}

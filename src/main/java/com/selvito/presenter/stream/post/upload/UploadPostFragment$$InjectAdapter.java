/*
 * Connects UploadPostFragment to the Dagger 1 object graph. attach looks up one binding per
 * injected field by its key, and getDependencies reports them so the graph can link and check
 * them. get or injectMembers then copies each binding's value into the fragment's fields. The
 * linker must call attach before get or injectMembers, because until then every binding field is
 * null. After its own fields, injectMembers passes the same object to the BaseFragment members
 * binding so the superclass fields are filled too.
 */
package com.selvito.presenter.stream.post.upload;

import android.content.Context;

import com.qualarel.helper.FadeAnimationHelper;
import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.api.presenter.upload.UploadPhotoPresenter;
import com.selvito.content.task.base.MessageHelper;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.helper.ImageVideoCaptureHelper;
import com.selvito.helper.presenter.Toaster;
import com.selvito.presenter.base.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} for {@link UploadPostFragment} and its injected members.
 */
public final class UploadPostFragment$$InjectAdapter extends Binding<UploadPostFragment> implements Provider<UploadPostFragment>, MembersInjector<UploadPostFragment> {
  /**
   * Each field holds the binding for the fragment field of the same name; all stay null until
   * attach runs.
   */
  private Binding<UploadPhotoPresenter> mPresenter;
  private Binding<UploadPostFragment.Listener> mListener;
  private Binding<RequestManagerProvider> mRequestManagerProvider;
  private Binding<FadeAnimationHelper> mFadeAnimationHelper;
  private Binding<ImageVideoCaptureHelper> mImageVideoCaptureHelper;
  private Binding<LifecycleMainObservable> mLifecycleMainObservable;
  private Binding<Toaster> mToaster;
  private Binding<MessageHelper> mMessageHelper;
  private Binding<Context> mContext;
  /**
   * Members-only binding for BaseFragment, used to fill the superclass fields of an existing
   * instance rather than to create one.
   */
  private Binding<BaseFragment> supertype;

  public UploadPostFragment$$InjectAdapter() {
    // The first key lets the graph provide a whole fragment and the second lets it inject an
    // existing one; false makes each get build a new fragment instead of sharing one.
    super("com.selvito.presenter.stream.post.upload.UploadPostFragment", "members/com.selvito.presenter.stream.post.upload.UploadPostFragment", false, UploadPostFragment.class);
  }

  /**
   * Used internally by adapters and extensions to prepare bindings.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<UploadPhotoPresenter>) linker.requestBinding("com.selvito.api.presenter.upload.UploadPhotoPresenter", UploadPostFragment.class, getClass().getClassLoader());
    mListener = (Binding<UploadPostFragment.Listener>) linker.requestBinding("com.selvito.presenter.stream.post.upload.UploadPostFragment$Listener", UploadPostFragment.class, getClass().getClassLoader());
    mRequestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", UploadPostFragment.class, getClass().getClassLoader());
    mFadeAnimationHelper = (Binding<FadeAnimationHelper>) linker.requestBinding("com.qualarel.helper.FadeAnimationHelper", UploadPostFragment.class, getClass().getClassLoader());
    mImageVideoCaptureHelper = (Binding<ImageVideoCaptureHelper>) linker.requestBinding("com.selvito.helper.ImageVideoCaptureHelper", UploadPostFragment.class, getClass().getClassLoader());
    mLifecycleMainObservable = (Binding<LifecycleMainObservable>) linker.requestBinding("com.qualarel.rx.android.LifecycleMainObservable", UploadPostFragment.class, getClass().getClassLoader());
    mToaster = (Binding<Toaster>) linker.requestBinding("com.selvito.helper.presenter.Toaster", UploadPostFragment.class, getClass().getClassLoader());
    mMessageHelper = (Binding<MessageHelper>) linker.requestBinding("com.selvito.content.task.base.MessageHelper", UploadPostFragment.class, getClass().getClassLoader());
    // The key carries the ForActivity qualifier, so only a Context bound with that qualifier
    // satisfies it, not an unqualified Context.
    mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", UploadPostFragment.class, getClass().getClassLoader());
    // Requested by its members key, so the graph injects BaseFragment's fields into the object
    // passed in and never constructs a BaseFragment itself.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", UploadPostFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to gather dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All ten bindings go into the members set and none into the get set, because the fragment is
    // built with its no-argument constructor and receives every dependency through fields.
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(mListener);
    injectMembersBindings.add(mRequestManagerProvider);
    injectMembersBindings.add(mFadeAnimationHelper);
    injectMembersBindings.add(mImageVideoCaptureHelper);
    injectMembersBindings.add(mLifecycleMainObservable);
    injectMembersBindings.add(mToaster);
    injectMembersBindings.add(mMessageHelper);
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-constructed instance of {@code T}.
   */
  @Override
  public UploadPostFragment get() {
    // Built with the no-argument constructor, so this instance has no arguments Bundle unless one
    // is set later.
    UploadPostFragment result = new UploadPostFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance.
   */
  @Override
  public void injectMembers(UploadPostFragment object) {
    // Fields are assigned directly, so the matching fields in UploadPostFragment cannot be
    // private.
    object.mPresenter = mPresenter.get();
    object.mListener = mListener.get();
    object.mRequestManagerProvider = mRequestManagerProvider.get();
    object.mFadeAnimationHelper = mFadeAnimationHelper.get();
    object.mImageVideoCaptureHelper = mImageVideoCaptureHelper.get();
    object.mLifecycleMainObservable = mLifecycleMainObservable.get();
    object.mToaster = mToaster.get();
    object.mMessageHelper = mMessageHelper.get();
    object.mContext = mContext.get();
    // Superclass fields are filled last, after all of this class's own fields.
    supertype.injectMembers(object);
  }

}

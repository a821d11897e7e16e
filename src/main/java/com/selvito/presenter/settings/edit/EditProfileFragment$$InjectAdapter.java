/*
 * Supplies EditProfileFragment instances to a Dagger 1 object graph and fills in their injected
 * fields. The linker first calls attach, which looks up one binding per injected field by its
 * exact key string; getDependencies then reports those bindings so the graph can link and check
 * them. get builds a fragment with its no-argument constructor and hands it to injectMembers,
 * which assigns every field from its binding and then lets the ApiLoaderFragment binding fill the
 * superclass's fields. attach must therefore run before get or injectMembers, or the binding
 * fields are still null.
 */
package com.selvito.presenter.settings.edit;

import android.content.Context;

import com.qualarel.helper.EditorActionImeHelper;
import com.qualarel.helper.OverlayTransform;
import com.selvito.api.async.AvatarUpdateExecutorManager;
import com.selvito.api.async.BannerUpdateExecutorManager;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.UpdateProfileExecutorManager;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.helper.ImageVideoCaptureHelper;
import com.selvito.helper.ResourceHelper;
import com.selvito.helper.presenter.Toaster;
import com.selvito.presenter.base.ApiLoaderFragment;
import com.selvito.presenter.settings.OnActivityFinishListener;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Acts as provider, members injector and binding for EditProfileFragment, so one object serves
 * both a get request for a new fragment and an injectMembers request for an existing one.
 */
public final class EditProfileFragment$$InjectAdapter extends Binding<EditProfileFragment> implements Provider<EditProfileFragment>, MembersInjector<EditProfileFragment> {
  private Binding<Context> mContext;
  private Binding<Context> mAppContext;
  private Binding<RequestManagerProvider> mRequestManagerProvider;
  private Binding<OverlayTransform> mOverlayTransform;
  private Binding<ImageVideoCaptureHelper> mImageCaptureHelper;
  private Binding<Provider<CurrentUserExecutorManager>> mCurrentUserExecutorManagerProvider;
  private Binding<Provider<UpdateProfileExecutorManager>> mUpdateProfileExecutorManagerProvider;
  private Binding<Provider<AvatarUpdateExecutorManager>> mAvatarUpdateExecutorManagerProvider;
  private Binding<Provider<BannerUpdateExecutorManager>> mBannerUpdateExecutorManagerProvider;
  private Binding<GenderSpinnerAdapter> mAdapter;
  private Binding<Toaster> mToaster;
  private Binding<OnActivityFinishListener> mOnActivityFinishListener;
  private Binding<EditorActionImeHelper> mEditorActionImeHelper;
  private Binding<ResourceHelper> mResourceHelper;
  /**
   * Binding for the superclass's members, used so fields declared on ApiLoaderFragment are
   * injected too.
   */
  private Binding<ApiLoaderFragment> supertype;

  public EditProfileFragment$$InjectAdapter() {
    // The first key provides new fragments, the second with the "members/" prefix injects existing
    // ones; false marks the binding as not a singleton, so each get call returns a fresh fragment.
    super("com.selvito.presenter.settings.edit.EditProfileFragment", "members/com.selvito.presenter.settings.edit.EditProfileFragment", false, EditProfileFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    // The qualifier annotation is part of the key, which is how the two Context fields resolve to
    // different bindings; a key that matches no module binding makes linking fail.
    mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", EditProfileFragment.class, getClass().getClassLoader());
    mAppContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForApplication()/android.content.Context", EditProfileFragment.class, getClass().getClassLoader());
    mRequestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", EditProfileFragment.class, getClass().getClassLoader());
    mOverlayTransform = (Binding<OverlayTransform>) linker.requestBinding("com.qualarel.helper.OverlayTransform", EditProfileFragment.class, getClass().getClassLoader());
    mImageCaptureHelper = (Binding<ImageVideoCaptureHelper>) linker.requestBinding("com.selvito.helper.ImageVideoCaptureHelper", EditProfileFragment.class, getClass().getClassLoader());
    // These four keys ask for Provider wrappers rather than the managers themselves, so the
    // fragment can obtain a new manager from the provider each time it starts an operation.
    mCurrentUserExecutorManagerProvider = (Binding<Provider<CurrentUserExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.CurrentUserExecutorManager>", EditProfileFragment.class, getClass().getClassLoader());
    mUpdateProfileExecutorManagerProvider = (Binding<Provider<UpdateProfileExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.UpdateProfileExecutorManager>", EditProfileFragment.class, getClass().getClassLoader());
    mAvatarUpdateExecutorManagerProvider = (Binding<Provider<AvatarUpdateExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.AvatarUpdateExecutorManager>", EditProfileFragment.class, getClass().getClassLoader());
    mBannerUpdateExecutorManagerProvider = (Binding<Provider<BannerUpdateExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.BannerUpdateExecutorManager>", EditProfileFragment.class, getClass().getClassLoader());
    mAdapter = (Binding<GenderSpinnerAdapter>) linker.requestBinding("com.selvito.presenter.settings.edit.GenderSpinnerAdapter", EditProfileFragment.class, getClass().getClassLoader());
    mToaster = (Binding<Toaster>) linker.requestBinding("com.selvito.helper.presenter.Toaster", EditProfileFragment.class, getClass().getClassLoader());
    mOnActivityFinishListener = (Binding<OnActivityFinishListener>) linker.requestBinding("com.selvito.presenter.settings.OnActivityFinishListener", EditProfileFragment.class, getClass().getClassLoader());
    mEditorActionImeHelper = (Binding<EditorActionImeHelper>) linker.requestBinding("com.qualarel.helper.EditorActionImeHelper", EditProfileFragment.class, getClass().getClassLoader());
    mResourceHelper = (Binding<ResourceHelper>) linker.requestBinding("com.selvito.helper.ResourceHelper", EditProfileFragment.class, getClass().getClassLoader());
    // Unlike the other requests this one passes two extra flags, so the superclass members binding
    // does not have to declare injected fields of its own.
    supertype = (Binding<ApiLoaderFragment>) linker.requestBinding("members/com.selvito.presenter.base.ApiLoaderFragment", EditProfileFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members-injection set and none into getBindings, because the
    // fragment is built with a no-argument constructor and receives all its dependencies through
    // fields.
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mAppContext);
    injectMembersBindings.add(mRequestManagerProvider);
    injectMembersBindings.add(mOverlayTransform);
    injectMembersBindings.add(mImageCaptureHelper);
    injectMembersBindings.add(mCurrentUserExecutorManagerProvider);
    injectMembersBindings.add(mUpdateProfileExecutorManagerProvider);
    injectMembersBindings.add(mAvatarUpdateExecutorManagerProvider);
    injectMembersBindings.add(mBannerUpdateExecutorManagerProvider);
    injectMembersBindings.add(mAdapter);
    injectMembersBindings.add(mToaster);
    injectMembersBindings.add(mOnActivityFinishListener);
    injectMembersBindings.add(mEditorActionImeHelper);
    injectMembersBindings.add(mResourceHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public EditProfileFragment get() {
    // The constructor takes no arguments; all dependencies arrive in the injectMembers call that
    // follows.
    EditProfileFragment result = new EditProfileFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(EditProfileFragment object) {
    // Direct assignment works because the fragment's injected fields are package-private and this
    // class sits in the same package; making them private would break this code.
    object.mContext = mContext.get();
    object.mAppContext = mAppContext.get();
    object.mRequestManagerProvider = mRequestManagerProvider.get();
    object.mOverlayTransform = mOverlayTransform.get();
    object.mImageCaptureHelper = mImageCaptureHelper.get();
    object.mCurrentUserExecutorManagerProvider = mCurrentUserExecutorManagerProvider.get();
    object.mUpdateProfileExecutorManagerProvider = mUpdateProfileExecutorManagerProvider.get();
    object.mAvatarUpdateExecutorManagerProvider = mAvatarUpdateExecutorManagerProvider.get();
    object.mBannerUpdateExecutorManagerProvider = mBannerUpdateExecutorManagerProvider.get();
    object.mAdapter = mAdapter.get();
    object.mToaster = mToaster.get();
    object.mOnActivityFinishListener = mOnActivityFinishListener.get();
    object.mEditorActionImeHelper = mEditorActionImeHelper.get();
    object.mResourceHelper = mResourceHelper.get();
    // Superclass fields are filled after the subclass fields, through the members binding
    // requested in attach.
    supertype.injectMembers(object);
  }
}

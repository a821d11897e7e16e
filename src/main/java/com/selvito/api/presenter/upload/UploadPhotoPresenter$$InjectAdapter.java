package com.selvito.api.presenter.upload;

import com.selvito.api.dao.UserDao;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code javax.inject.Provider<T>} implementation.
 */
public final class UploadPhotoPresenter$$InjectAdapter extends Binding<UploadPhotoPresenter> implements Provider<UploadPhotoPresenter> {
  /**
   * Injected parameters.
   */
  private Binding<UploadStore> uploadStore;
  private Binding<Uploader> uploader;
  private Binding<UserDao> userDao;

  /**
   * Creates a new injection binding to {@code com.selvito.api.presenter.upload.UploadPhotoPresenter}.
   * This constructor is used internally to create instances of {@code Binding} to provide
   * implementations for {@code @Inject}-annotated constructors.
   */
  public UploadPhotoPresenter$$InjectAdapter() {
    // Not a singleton binding, so every get() builds a new presenter.
    super("com.selvito.api.presenter.upload.UploadPhotoPresenter", "members/com.selvito.api.presenter.upload.UploadPhotoPresenter", false, UploadPhotoPresenter.class);
  }

  /**
   * Links all bindings required to the injection adapter.
   *
   * @param linker the key-indexed database of all Bindings loaded by this Linker.
   */
  @Override
  public void attach(Linker linker) {
    // Keys are fully qualified class names and must match the bindings the graph provides for
    // these types.
    uploadStore =
        (Binding<UploadStore>)linker.requestBinding("com.selvito.api.presenter.upload.UploadStore", UploadPhotoPresenter.class, getClass().getClassLoader());
    uploader =
        (Binding<Uploader>)linker.requestBinding("com.selvito.api.presenter.upload.Uploader", UploadPhotoPresenter.class, getClass().getClassLoader());
    userDao =
        (Binding<UserDao>)linker.requestBinding("com.selvito.api.dao.UserDao", UploadPhotoPresenter.class, getClass().getClassLoader());
  }

  /**
   * Adds transitive dependencies to the injection set.
   *
   * @param getBindings the bindings implicitly required as parameters to provide this binding.
   * @param injectMembersBindings the bindings explicitly required to satisfy all field and method injections
   *     of the binding and all supertypes.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only constructor parameters are listed. The presenter has no injected fields or methods, so
    // injectMembersBindings stays empty.
    getBindings.add(uploadStore);
    getBindings.add(uploader);
    getBindings.add(userDao);
  }

  @Override
  public UploadPhotoPresenter get() {
    UploadPhotoPresenter result = new UploadPhotoPresenter(uploadStore.get(), uploader.get(), userDao.get());
    return result;
  }

}

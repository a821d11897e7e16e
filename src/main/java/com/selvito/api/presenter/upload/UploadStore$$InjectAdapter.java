package com.selvito.api.presenter.upload;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A {@code javax.inject.Provider<T>} implementation.
 */
public final class UploadStore$$InjectAdapter extends Binding<UploadStore> implements Provider<UploadStore> {

  /**
   * Creates a new injection binding to {@code com.selvito.api.presenter.upload.UploadStore}.
   * This constructor is used internally to create instances of {@code Binding} to provide
   * implementations for {@code @Inject}-annotated constructors.
   */
  public UploadStore$$InjectAdapter() {
    // Not a singleton binding. Sharing one store requires scoping elsewhere, otherwise each get()
    // creates an empty store.
    super("com.selvito.api.presenter.upload.UploadStore", "members/com.selvito.api.presenter.upload.UploadStore", false, UploadStore.class);
  }

  @Override
  public UploadStore get() {
    UploadStore result = new UploadStore();
    return result;
  }

}

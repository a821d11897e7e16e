package com.selvito.api.presenter.upload;

import com.selvito.api.SelvitoApi;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding for SendPostApiImpl. It links SelvitoApi, its single dependency.
 */
public final class Uploader$SendPostApiImpl$$InjectAdapter extends Binding<Uploader.SendPostApiImpl> implements Provider<Uploader.SendPostApiImpl> {
  private Binding<SelvitoApi> selvitoApi;

  public Uploader$SendPostApiImpl$$InjectAdapter() {
    super("com.selvito.api.presenter.upload.Uploader$SendPostApiImpl", "members/com.selvito.api.presenter.upload.Uploader$SendPostApiImpl", false, Uploader.SendPostApiImpl.class);
  }

  /**
   * Used internally to link bindings/providers together at runtime
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key must be SelvitoApi's fully qualified name. SendPostApiImpl is passed as the class
    // that requires it.
    selvitoApi = (Binding<SelvitoApi>) linker.requestBinding("com.selvito.api.SelvitoApi", Uploader.SendPostApiImpl.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(selvitoApi);
  }

  /**
   * Returns the fully provisioned instance satisfying this binding.
   * Dependencies will have already been provisioned in a properly
   * ordered graph.
   */
  @Override
  public Uploader.SendPostApiImpl get() {
    // A new SendPostApiImpl is built on every call, since the binding is not a singleton.
    Uploader.SendPostApiImpl result = new Uploader.SendPostApiImpl(selvitoApi.get());
    return result;
  }
}

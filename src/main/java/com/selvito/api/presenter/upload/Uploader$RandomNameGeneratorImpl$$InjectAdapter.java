package com.selvito.api.presenter.upload;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * RandomNameGeneratorImpl has no dependencies, so this binding needs no linking. Because it is not
 * a singleton, each get() returns a new instance.
 */
public final class Uploader$RandomNameGeneratorImpl$$InjectAdapter extends Binding<Uploader.RandomNameGeneratorImpl> implements Provider<Uploader.RandomNameGeneratorImpl> {

  public Uploader$RandomNameGeneratorImpl$$InjectAdapter() {
    super("com.selvito.api.presenter.upload.Uploader$RandomNameGeneratorImpl", "members/com.selvito.api.presenter.upload.Uploader$RandomNameGeneratorImpl", false, Uploader.RandomNameGeneratorImpl.class);
  }

  /**
   * Returns the fully provisioned instance satisfying this binding.
   * Dependencies will have already been provisioned in a properly
   * ordered graph.
   */
  @Override
  public Uploader.RandomNameGeneratorImpl get() {
    Uploader.RandomNameGeneratorImpl result = new Uploader.RandomNameGeneratorImpl();
    return result;
  }
}

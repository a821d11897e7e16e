/*
 * Supplies SelvitoDescription to Dagger by calling its no-argument constructor; the true flag
 * passed to Binding marks the binding singleton, matching the class's @Singleton annotation.
 */
package com.selvito.api.async;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class SelvitoDescription$$InjectAdapter
    extends Binding<SelvitoDescription> implements Provider<SelvitoDescription> {

  public SelvitoDescription$$InjectAdapter() {
    super("com.selvito.api.async.SelvitoDescription", "members/com.selvito.api.async.SelvitoDescription", true, SelvitoDescription.class);
  }

  @Override
  public SelvitoDescription get() {
    SelvitoDescription result = new SelvitoDescription();
    return result;
  }

}

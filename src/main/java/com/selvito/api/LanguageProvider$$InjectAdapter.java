/*
 * Dagger binding that builds LanguageProvider through its no-argument constructor, so each
 * instance takes the default locale current when it is created.
 */
package com.selvito.api;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class LanguageProvider$$InjectAdapter extends Binding<LanguageProvider> implements Provider<LanguageProvider> {

  public LanguageProvider$$InjectAdapter() {
    super("com.selvito.api.LanguageProvider", "members/com.selvito.api.LanguageProvider", false, LanguageProvider.class);
  }

  @Override public LanguageProvider get() {
    LanguageProvider result = new LanguageProvider();
    return result;
  }
}

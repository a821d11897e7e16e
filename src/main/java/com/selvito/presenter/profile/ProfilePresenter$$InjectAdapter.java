/*
 * Lets a Dagger 1 graph build ProfilePresenter by calling its no-argument constructor; there are
 * no fields to inject and nothing to attach.
 */
package com.selvito.presenter.profile;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class ProfilePresenter$$InjectAdapter extends Binding<ProfilePresenter> implements Provider<ProfilePresenter> {

  public ProfilePresenter$$InjectAdapter() {
    // Provide key and members key; false means not singleton, so each get() returns a new
    // presenter.
    super("com.selvito.presenter.profile.ProfilePresenter", "members/com.selvito.presenter.profile.ProfilePresenter", false, ProfilePresenter.class);
  }

  @Override
  public ProfilePresenter get() {
    ProfilePresenter result = new ProfilePresenter();
    return result;
  }

}

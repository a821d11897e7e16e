/*
 * Dagger binding for ViewMorphingAnimation. It has no dependencies to link, so get() just calls
 * the no-argument constructor and returns a new instance on every call.
 */
package com.selvito.presenter.login;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class ViewMorphingAnimation$$InjectAdapter extends Binding<ViewMorphingAnimation> implements Provider<ViewMorphingAnimation> {

  public ViewMorphingAnimation$$InjectAdapter() {
    super("com.selvito.presenter.login.ViewMorphingAnimation", "members/com.selvito.presenter.login.ViewMorphingAnimation", false, ViewMorphingAnimation.class);
  }

  @Override
  public ViewMorphingAnimation get() {
    ViewMorphingAnimation result = new ViewMorphingAnimation();
    return result;
  }

}

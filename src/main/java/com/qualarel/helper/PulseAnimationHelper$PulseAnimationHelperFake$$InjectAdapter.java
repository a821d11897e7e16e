package com.qualarel.helper;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A {@code Binder<PulseAnimationHelper.PulseAnimationHelperFake>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the constructor of {@code com.qualarel.helper.PulseAnimationHelper.PulseAnimationHelperFake}</li>
 * <li>Injecting the members of {@code com.qualarel.helper.PulseAnimationHelper.PulseAnimationHelperFake}</li>
 * <li>Wiring scopes and qualifiers</li>
 * </ul>
 * <p/>
 * This code is generated; do not modify it directly.
 */
public final class PulseAnimationHelper$PulseAnimationHelperFake$$InjectAdapter extends Binding<PulseAnimationHelper.PulseAnimationHelperFake> implements Provider<PulseAnimationHelper.PulseAnimationHelperFake> {
  public PulseAnimationHelper$PulseAnimationHelperFake$$InjectAdapter() {
    // The false flag marks this binding as not singleton, so each injection gets its own instance.
    super("com.qualarel.helper.PulseAnimationHelper$PulseAnimationHelperFake", "members/com.qualarel.helper.PulseAnimationHelper$PulseAnimationHelperFake", false, PulseAnimationHelper.PulseAnimationHelperFake.class);
  }

  @Override
  public PulseAnimationHelper.PulseAnimationHelperFake get() {
    // No dependencies, so there is no attach step. The fake keeps no state, so sharing or not
    // makes no difference.
    PulseAnimationHelper.PulseAnimationHelperFake result = new PulseAnimationHelper.PulseAnimationHelperFake();
    return result;
  }

}

package com.qualarel.helper;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A {@code Binder<PulseAnimationHelper.PulseAnimationHelperHoneycombImpl>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the constructor of {@code com.qualarel.helper.PulseAnimationHelper.PulseAnimationHelperHoneycombImpl}</li>
 * <li>Injecting the members of {@code com.qualarel.helper.PulseAnimationHelper.PulseAnimationHelperHoneycombImpl}</li>
 * <li>Wiring scopes and qualifiers</li>
 * </ul>
 * <p/>
 * This code is generated; do not modify it directly.
 */
public final class PulseAnimationHelper$PulseAnimationHelperHoneycombImpl$$InjectAdapter extends Binding<PulseAnimationHelper.PulseAnimationHelperHoneycombImpl> implements Provider<PulseAnimationHelper.PulseAnimationHelperHoneycombImpl> {
  public PulseAnimationHelper$PulseAnimationHelperHoneycombImpl$$InjectAdapter() {
    // The false flag marks this binding as not singleton.
    super("com.qualarel.helper.PulseAnimationHelper$PulseAnimationHelperHoneycombImpl", "members/com.qualarel.helper.PulseAnimationHelper$PulseAnimationHelperHoneycombImpl", false, PulseAnimationHelper.PulseAnimationHelperHoneycombImpl.class);
  }

  @Override
  public PulseAnimationHelper.PulseAnimationHelperHoneycombImpl get() {
    // Each call returns a new instance with its own once-only setup state, so injection points
    // never share a view.
    PulseAnimationHelper.PulseAnimationHelperHoneycombImpl result = new PulseAnimationHelper.PulseAnimationHelperHoneycombImpl();
    return result;
  }

}

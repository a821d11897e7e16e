/*
 * Supplies ScaleAnimationHelper to the Dagger 1 graph. It has no dependencies, so get calls the
 * no-argument constructor and returns a new unscoped instance each time.
 */
package com.qualarel.helper;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class ScaleAnimationHelper$$InjectAdapter extends Binding<ScaleAnimationHelper> implements Provider<ScaleAnimationHelper> {

  public ScaleAnimationHelper$$InjectAdapter() {
    super("com.qualarel.helper.ScaleAnimationHelper", "members/com.qualarel.helper.ScaleAnimationHelper", false, ScaleAnimationHelper.class);
  }

  @Override
  public ScaleAnimationHelper get() {
    ScaleAnimationHelper result = new ScaleAnimationHelper();
    return result;
  }

}

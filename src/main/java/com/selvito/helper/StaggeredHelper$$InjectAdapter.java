/*
 * Supplies StaggeredHelper to the object graph. The helper has no dependencies, and get builds a
 * new instance on each call.
 */
package com.selvito.helper;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class StaggeredHelper$$InjectAdapter extends Binding<StaggeredHelper> implements Provider<StaggeredHelper> {

  public StaggeredHelper$$InjectAdapter() {
    super("com.selvito.helper.StaggeredHelper", "members/com.selvito.helper.StaggeredHelper", false, StaggeredHelper.class);
  }

  @Override
  public StaggeredHelper get() {
    StaggeredHelper result = new StaggeredHelper();
    return result;
  }

}

/*
 * Supplies SmartActivityResultHelper to the Dagger 1 graph. It needs no dependencies, so get calls
 * the empty constructor and returns a new unscoped instance on every request.
 */
package com.qualarel.helper;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class SmartActivityResultHelper$$InjectAdapter extends Binding<SmartActivityResultHelper> implements Provider<SmartActivityResultHelper> {

  public SmartActivityResultHelper$$InjectAdapter() {
    super("com.qualarel.helper.SmartActivityResultHelper", "members/com.qualarel.helper.SmartActivityResultHelper", false, SmartActivityResultHelper.class);
  }

  @Override
  public SmartActivityResultHelper get() {
    SmartActivityResultHelper result = new SmartActivityResultHelper();
    return result;
  }

}

/*
 * Supplies RefreshHelper to the object graph. The helper has no dependencies, and get returns a
 * new instance on every call.
 */
package com.selvito.helper;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class RefreshHelper$$InjectAdapter extends Binding<RefreshHelper> implements Provider<RefreshHelper> {

  public RefreshHelper$$InjectAdapter() {
    super("com.selvito.helper.RefreshHelper", "members/com.selvito.helper.RefreshHelper", false, RefreshHelper.class);
  }

  @Override
  public RefreshHelper get() {
    RefreshHelper result = new RefreshHelper();
    return result;
  }

}

/*
 * Supplies PullToRefreshHelper to the object graph. The helper has no dependencies, so no attach
 * step is needed, and get builds a new instance on each call.
 */
package com.selvito.helper;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class PullToRefreshHelper$$InjectAdapter extends Binding<PullToRefreshHelper> implements Provider<PullToRefreshHelper> {

  public PullToRefreshHelper$$InjectAdapter() {
    super("com.selvito.helper.PullToRefreshHelper", "members/com.selvito.helper.PullToRefreshHelper", false, PullToRefreshHelper.class);
  }

  @Override
  public PullToRefreshHelper get() {
    PullToRefreshHelper result = new PullToRefreshHelper();
    return result;
  }

}

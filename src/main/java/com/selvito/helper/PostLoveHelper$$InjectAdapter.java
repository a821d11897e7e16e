/*
 * Supplies PostLoveHelper instances to the Dagger object graph. attach asks the linker for
 * bindings of the helper's five constructor arguments by string key, getDependencies reports those
 * bindings, and get builds a new helper from their current values. attach must run before get,
 * because the five binding fields stay null until it does. The two executor managers are requested
 * as Provider bindings, so the helper receives factories it can call repeatedly rather than single
 * instances.
 */
package com.selvito.helper;

import android.support.v4.app.FragmentManager;

import com.qualarel.helper.ScaleAnimationHelper;
import com.selvito.api.async.LovesExecutorManager;
import com.selvito.api.async.PostLoveExecutorManager;
import com.selvito.helper.analytics.Analytics;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PostLoveHelper$$InjectAdapter extends Binding<PostLoveHelper> implements Provider<PostLoveHelper> {
  private Binding<Provider<LovesExecutorManager>> lovesExecutorManagerProvider;
  private Binding<Provider<PostLoveExecutorManager>> postLoveExecutorManagerProvider;
  private Binding<FragmentManager> fragmentManager;
  private Binding<ScaleAnimationHelper> scaleAnimationHelper;
  private Binding<Analytics> analytics;

  public PostLoveHelper$$InjectAdapter() {
    // The arguments are the provide key, the members-injection key, false for "not a singleton"
    // and the class that requires the binding, so each get call constructs a fresh helper.
    super("com.selvito.helper.PostLoveHelper", "members/com.selvito.helper.PostLoveHelper", false, PostLoveHelper.class);
  }

  /**
   * Links this binding to its dependencies.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is a fully qualified type name, and wrapping a type in javax.inject.Provider makes
    // the linker hand back a Provider binding for it. PostLoveHelper.class is passed as the class
    // that needs the dependency.
    lovesExecutorManagerProvider = (Binding<Provider<LovesExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.LovesExecutorManager>", PostLoveHelper.class, getClass().getClassLoader());
    postLoveExecutorManagerProvider = (Binding<Provider<PostLoveExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.PostLoveExecutorManager>", PostLoveHelper.class, getClass().getClassLoader());
    fragmentManager = (Binding<FragmentManager>) linker.requestBinding("android.support.v4.app.FragmentManager", PostLoveHelper.class, getClass().getClassLoader());
    scaleAnimationHelper = (Binding<ScaleAnimationHelper>) linker.requestBinding("com.qualarel.helper.ScaleAnimationHelper", PostLoveHelper.class, getClass().getClassLoader());
    analytics = (Binding<Analytics>) linker.requestBinding("com.selvito.helper.analytics.Analytics", PostLoveHelper.class, getClass().getClassLoader());
  }

  /**
   * Adds this binding's direct dependencies to the given set.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(lovesExecutorManagerProvider);
    getBindings.add(postLoveExecutorManagerProvider);
    getBindings.add(fragmentManager);
    getBindings.add(scaleAnimationHelper);
    getBindings.add(analytics);
  }

  @Override
  public PostLoveHelper get() {
    // The argument order must match the parameter order of the PostLoveHelper constructor.
    PostLoveHelper result = new PostLoveHelper(lovesExecutorManagerProvider.get(), postLoveExecutorManagerProvider.get(), fragmentManager.get(), scaleAnimationHelper.get(), analytics.get());
    return result;
  }

}

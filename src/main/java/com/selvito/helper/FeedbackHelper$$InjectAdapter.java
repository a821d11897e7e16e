/*
 * Dagger binding that builds FeedbackHelper through its constructor. attach looks up four bindings
 * by unqualified type key, getDependencies reports every one as a construction dependency, and get
 * reads each and passes it in, so attach must run before get.
 */
package com.selvito.helper;

import android.support.v7.app.AppCompatActivity;

import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.helper.presenter.Toaster;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FeedbackHelper$$InjectAdapter extends Binding<FeedbackHelper> implements Provider<FeedbackHelper> {
  private Binding<Toaster> toaster;
  private Binding<AppCompatActivity> activity;
  private Binding<PackageHelper> packageHelper;
  private Binding<CurrentUserExecutorManager> currentUserExecutorManager;

  public FeedbackHelper$$InjectAdapter() {
    // false leaves the binding without singleton scope, so the graph does not keep one shared
    // FeedbackHelper.
    super("com.selvito.helper.FeedbackHelper", "members/com.selvito.helper.FeedbackHelper", false, FeedbackHelper.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    toaster = (Binding<Toaster>) linker.requestBinding("com.selvito.helper.presenter.Toaster", FeedbackHelper.class, getClass().getClassLoader());
    // Requests a plain AppCompatActivity key with no qualifier, so the graph must bind that exact
    // type.
    activity = (Binding<AppCompatActivity>) linker.requestBinding("android.support.v7.app.AppCompatActivity", FeedbackHelper.class, getClass().getClassLoader());
    packageHelper = (Binding<PackageHelper>) linker.requestBinding("com.selvito.helper.PackageHelper", FeedbackHelper.class, getClass().getClassLoader());
    currentUserExecutorManager = (Binding<CurrentUserExecutorManager>) linker.requestBinding("com.selvito.api.async.CurrentUserExecutorManager", FeedbackHelper.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // These go into the get set, not the members set, because all four are constructor arguments
    // rather than injected fields.
    getBindings.add(toaster);
    getBindings.add(activity);
    getBindings.add(packageHelper);
    getBindings.add(currentUserExecutorManager);
  }

  @Override
  public FeedbackHelper get() {
    // Arguments follow the constructor's parameter order: toaster, activity, package helper,
    // executor manager.
    FeedbackHelper result = new FeedbackHelper(toaster.get(), activity.get(), packageHelper.get(), currentUserExecutorManager.get());
    return result;
  }
}

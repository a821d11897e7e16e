/*
 * Supplies a SettingsFragment.LoginWithTwitterAsyncTask to the injection graph. attach resolves
 * the TwitterHelper binding and the member injector of ProgressBarBackgroundTask. get builds a
 * task with the no-argument constructor and injects it. injectMembers sets mTwitterHelper and then
 * delegates to the superclass binding.
 */
package com.selvito.presenter.settings;

import com.selvito.content.task.base.ProgressBarBackgroundTask;
import com.selvito.presenter.login.TwitterHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Registered for the nested task type, so requests for Provider<LoginWithTwitterAsyncTask> made by
 * the fragment adapter resolve here.
 */
public final class SettingsFragment$LoginWithTwitterAsyncTask$$InjectAdapter extends Binding<SettingsFragment.LoginWithTwitterAsyncTask> implements Provider<SettingsFragment.LoginWithTwitterAsyncTask>, MembersInjector<SettingsFragment.LoginWithTwitterAsyncTask> {
  private Binding<TwitterHelper> mTwitterHelper;
  private Binding<ProgressBarBackgroundTask> supertype;

  public SettingsFragment$LoginWithTwitterAsyncTask$$InjectAdapter() {
    // The false flag makes this binding non-singleton, so each get returns a separate task
    // instance.
    super("com.selvito.presenter.settings.SettingsFragment$LoginWithTwitterAsyncTask", "members/com.selvito.presenter.settings.SettingsFragment$LoginWithTwitterAsyncTask", false, SettingsFragment.LoginWithTwitterAsyncTask.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mTwitterHelper = (Binding<TwitterHelper>) linker.requestBinding("com.selvito.presenter.login.TwitterHelper", SettingsFragment.LoginWithTwitterAsyncTask.class, getClass().getClassLoader());
    // Targets the superclass member injector through its members/ key, so
    // ProgressBarBackgroundTask's own fields are injected too.
    supertype = (Binding<ProgressBarBackgroundTask>) linker.requestBinding("members/com.selvito.content.task.base.ProgressBarBackgroundTask", SettingsFragment.LoginWithTwitterAsyncTask.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mTwitterHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SettingsFragment.LoginWithTwitterAsyncTask get() {
    // A fresh task per call lets each Twitter connect attempt run its own instance.
    SettingsFragment.LoginWithTwitterAsyncTask result = new SettingsFragment.LoginWithTwitterAsyncTask();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SettingsFragment.LoginWithTwitterAsyncTask object) {
    object.mTwitterHelper = mTwitterHelper.get();
    // The superclass fields are injected after mTwitterHelper, so both levels are populated before
    // the task is returned.
    supertype.injectMembers(object);
  }

}

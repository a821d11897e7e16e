/*
 * Dagger 1 binding for TwitterConnectAsyncTask. attach looks up the TwitterHelper binding and the
 * ActivityBackgroundTask members binding, and get() builds a new task and injects it.
 * injectMembers sets mTwitterHelper and then lets the base-class binding inject the inherited
 * fields, so attach must have run first.
 */
package com.selvito.presenter.login;

import com.selvito.content.task.base.ActivityBackgroundTask;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TwitterActivity$TwitterConnectAsyncTask$$InjectAdapter extends Binding<TwitterActivity.TwitterConnectAsyncTask> implements Provider<TwitterActivity.TwitterConnectAsyncTask>, MembersInjector<TwitterActivity.TwitterConnectAsyncTask> {
  private Binding<TwitterHelper> mTwitterHelper;
  private Binding<ActivityBackgroundTask> supertype;

  public TwitterActivity$TwitterConnectAsyncTask$$InjectAdapter() {
    // The false singleton flag means each get(), and so each Provider.get() in TwitterActivity,
    // yields a separate task instance.
    super("com.selvito.presenter.login.TwitterActivity$TwitterConnectAsyncTask", "members/com.selvito.presenter.login.TwitterActivity$TwitterConnectAsyncTask", false, TwitterActivity.TwitterConnectAsyncTask.class);
  }

  @Override
  public void attach(Linker linker) {
    mTwitterHelper = (Binding<TwitterHelper>)linker.requestBinding("com.selvito.presenter.login.TwitterHelper", TwitterActivity.TwitterConnectAsyncTask.class, getClass().getClassLoader());
    supertype = (Binding<ActivityBackgroundTask>)linker.requestBinding("members/com.selvito.content.task.base.ActivityBackgroundTask", TwitterActivity.TwitterConnectAsyncTask.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mTwitterHelper);
    // Both dependencies are field injections, so both go into the members-injection set.
    injectMembersBindings.add(supertype);
  }

  @Override
  public TwitterActivity.TwitterConnectAsyncTask get() {
    TwitterActivity.TwitterConnectAsyncTask result = new TwitterActivity.TwitterConnectAsyncTask();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TwitterActivity.TwitterConnectAsyncTask object) {
    object.mTwitterHelper = mTwitterHelper.get();
    supertype.injectMembers(object);
  }

}

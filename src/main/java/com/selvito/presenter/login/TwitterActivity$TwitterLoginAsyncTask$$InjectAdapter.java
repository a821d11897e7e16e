/*
 * Dagger 1 binding for TwitterLoginAsyncTask, which needs TwitterHelper, SelvitoApi and
 * LoginHelper plus whatever ActivityBackgroundTask injects. attach resolves those four bindings by
 * key, and get() creates a task. injectMembers fills the three fields before handing the object to
 * the base-class members binding. Because the singleton flag in the constructor is false, every
 * request returns a new task.
 */
package com.selvito.presenter.login;

import com.selvito.api.SelvitoApi;
import com.selvito.content.helper.LoginHelper;
import com.selvito.content.task.base.ActivityBackgroundTask;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TwitterActivity$TwitterLoginAsyncTask$$InjectAdapter extends Binding<TwitterActivity.TwitterLoginAsyncTask> implements Provider<TwitterActivity.TwitterLoginAsyncTask>, MembersInjector<TwitterActivity.TwitterLoginAsyncTask> {
  private Binding<TwitterHelper> mTwitterHelper;
  private Binding<SelvitoApi> mSelvitoApi;
  private Binding<LoginHelper> mLoginHelper;
  private Binding<ActivityBackgroundTask> supertype;

  public TwitterActivity$TwitterLoginAsyncTask$$InjectAdapter() {
    super("com.selvito.presenter.login.TwitterActivity$TwitterLoginAsyncTask", "members/com.selvito.presenter.login.TwitterActivity$TwitterLoginAsyncTask", false, TwitterActivity.TwitterLoginAsyncTask.class);
  }

  @Override
  public void attach(Linker linker) {
    mTwitterHelper = (Binding<TwitterHelper>)linker.requestBinding("com.selvito.presenter.login.TwitterHelper", TwitterActivity.TwitterLoginAsyncTask.class, getClass().getClassLoader());
    mSelvitoApi = (Binding<SelvitoApi>)linker.requestBinding("com.selvito.api.SelvitoApi", TwitterActivity.TwitterLoginAsyncTask.class, getClass().getClassLoader());
    mLoginHelper = (Binding<LoginHelper>)linker.requestBinding("com.selvito.content.helper.LoginHelper", TwitterActivity.TwitterLoginAsyncTask.class, getClass().getClassLoader());
    // The members/ key targets the base class's injector. The false and true flags allow a base
    // class with no @Inject fields and mark the lookup as a library binding.
    supertype = (Binding<ActivityBackgroundTask>)linker.requestBinding("members/com.selvito.content.task.base.ActivityBackgroundTask", TwitterActivity.TwitterLoginAsyncTask.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mTwitterHelper);
    injectMembersBindings.add(mSelvitoApi);
    injectMembersBindings.add(mLoginHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TwitterActivity.TwitterLoginAsyncTask get() {
    TwitterActivity.TwitterLoginAsyncTask result = new TwitterActivity.TwitterLoginAsyncTask();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TwitterActivity.TwitterLoginAsyncTask object) {
    // All three values come from bindings resolved in attach, so calling this before attach fails
    // with a NullPointerException.
    object.mTwitterHelper = mTwitterHelper.get();
    object.mSelvitoApi = mSelvitoApi.get();
    object.mLoginHelper = mLoginHelper.get();
    supertype.injectMembers(object);
  }

}

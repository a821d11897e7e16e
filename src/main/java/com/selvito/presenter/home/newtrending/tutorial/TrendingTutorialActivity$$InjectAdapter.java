/*
 * Builds and fills a TrendingTutorialActivity for the object graph. attach must run first, since
 * it looks up the two bindings that get and injectMembers then read; before that, both fields are
 * null. get creates the activity and then runs injectMembers on it, which sets the activity's own
 * field and then delegates to BaseActivity's member injection.
 */
package com.selvito.presenter.home.newtrending.tutorial;

import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.presenter.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TrendingTutorialActivity$$InjectAdapter extends Binding<TrendingTutorialActivity> implements Provider<TrendingTutorialActivity>, MembersInjector<TrendingTutorialActivity> {
  private Binding<RequestManagerProvider> requestManagerProvider;
  private Binding<BaseActivity> supertype;

  public TrendingTutorialActivity$$InjectAdapter() {
    super("com.selvito.presenter.home.newtrending.tutorial.TrendingTutorialActivity", "members/com.selvito.presenter.home.newtrending.tutorial.TrendingTutorialActivity", false, TrendingTutorialActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    // The key carries the ForActivity qualifier, so only a RequestManagerProvider bound under that
    // qualifier satisfies it.
    requestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/com.selvito.dagger.annotation.RequestManagerProvider", TrendingTutorialActivity.class, getClass().getClassLoader());
    // The two trailing flags say the supertype need not declare injections of its own and may come
    // from a library, so a BaseActivity with nothing to inject still links.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.selvito.presenter.base.BaseActivity", TrendingTutorialActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are listed as member-injection dependencies, since they are only needed when fields are
    // filled and not to construct the activity.
    injectMembersBindings.add(requestManagerProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TrendingTutorialActivity get() {
    TrendingTutorialActivity result = new TrendingTutorialActivity();
    // A new activity is filled the same way as one passed in from outside.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TrendingTutorialActivity object) {
    // The subclass field is set before the supertype's members are injected.
    object.requestManagerProvider = requestManagerProvider.get();
    supertype.injectMembers(object);
  }

}

package com.selvito.helper.analytics;

import com.google.android.gms.analytics.Tracker;
import com.selvito.api.dao.UserDao;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that builds AnalyticsGoogle through its constructor. The keys are fully qualified
 * type names, so they must follow any rename or move of Tracker, UserDao or this class.
 */
public final class AnalyticsGoogle$$InjectAdapter extends Binding<AnalyticsGoogle> implements Provider<AnalyticsGoogle>{
  private Binding<Tracker> tracker;
  private Binding<UserDao> userDao;

  public AnalyticsGoogle$$InjectAdapter() {
    // true marks the binding as a singleton, matching @Singleton on the class, so one instance is
    // shared.
    super("com.selvito.helper.analytics.AnalyticsGoogle", "members/com.selvito.helper.analytics.AnalyticsGoogle", true, AnalyticsGoogle.class);
  }

  @Override
  public void attach(Linker linker) {
    tracker = (Binding<Tracker>) linker.requestBinding("com.google.android.gms.analytics.Tracker", AnalyticsGoogle.class, getClass().getClassLoader());
    userDao = (Binding<UserDao>) linker.requestBinding("com.selvito.api.dao.UserDao", AnalyticsGoogle.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(tracker);
    getBindings.add(userDao);
  }

  @Override
  public AnalyticsGoogle get() {
    AnalyticsGoogle result = new AnalyticsGoogle(tracker.get(), userDao.get());
    return result;
  }

}

/*
 * Builds NotificationsOptionsPresenter for Dagger without reflection. The linker first calls
 * attach to resolve the UserDao binding. getDependencies then reports that binding for graph
 * validation, and only after that can get construct the presenter.
 */
package com.selvito.presenter.settings.notifications;

import com.selvito.api.dao.UserDao;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code javax.inject.Provider} implementation which obtains the values for
 * the {@code @Inject} constructor of {@code NotificationsOptionsPresenter}.
 */
public final class NotificationsOptionsPresenter$$InjectAdapter extends Binding<NotificationsOptionsPresenter> implements Provider<NotificationsOptionsPresenter> {
  private Binding<UserDao> userDao;

  public NotificationsOptionsPresenter$$InjectAdapter() {
    super("com.selvito.presenter.settings.notifications.NotificationsOptionsPresenter", "members/com.selvito.presenter.settings.notifications.NotificationsOptionsPresenter", false, NotificationsOptionsPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    // The presenter class is passed as the requester, so a missing UserDao binding is reported
    // against it.
    userDao = (Binding<UserDao>) linker.requestBinding("com.selvito.api.dao.UserDao", NotificationsOptionsPresenter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(userDao);
  }

  @Override
  public NotificationsOptionsPresenter get() {
    // Each call asks the UserDao binding for its value and returns a new presenter; nothing is
    // cached here.
    NotificationsOptionsPresenter result = new NotificationsOptionsPresenter(userDao.get());
    return result;
  }

}

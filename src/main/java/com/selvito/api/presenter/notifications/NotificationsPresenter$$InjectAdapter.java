/*
 * Supplies NotificationsPresenter instances to Dagger's object graph. The linker first calls
 * attach, which resolves one binding per constructor argument from its type-name key.
 * getDependencies then reports those five bindings so the graph can link and check them. get
 * builds a presenter from the bindings' current values, so it relies on attach having filled the
 * fields.
 */
package com.selvito.api.presenter.notifications;

import com.qualarel.cache.SyncExecutor;
import com.selvito.api.SelvitoService;
import com.selvito.api.dao.UserDao;
import com.selvito.helper.analytics.Analytics;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class NotificationsPresenter$$InjectAdapter extends Binding<NotificationsPresenter> implements Provider<NotificationsPresenter> {
  private Binding<SyncExecutor> syncExecutor;
  private Binding<SelvitoService> selvitoService;
  private Binding<NotificationsStore> notificationsStore;
  private Binding<Analytics> analytics;
  private Binding<UserDao> userDao;

  public NotificationsPresenter$$InjectAdapter() {
    // The first key is the provide key and the second the members-injection key. false marks the
    // binding as not a singleton, so each get call builds a new presenter.
    super("com.selvito.api.presenter.notifications.NotificationsPresenter", "members/com.selvito.api.presenter.notifications.NotificationsPresenter", false, NotificationsPresenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // NotificationsPresenter.class is passed as the requesting class for each of the five lookups.
    syncExecutor = (Binding<SyncExecutor>) linker.requestBinding("com.qualarel.cache.SyncExecutor", NotificationsPresenter.class, getClass().getClassLoader());
    selvitoService = (Binding<SelvitoService>) linker.requestBinding("com.selvito.api.SelvitoService", NotificationsPresenter.class, getClass().getClassLoader());
    notificationsStore = (Binding<NotificationsStore>) linker.requestBinding("com.selvito.api.presenter.notifications.NotificationsStore", NotificationsPresenter.class, getClass().getClassLoader());
    analytics = (Binding<Analytics>) linker.requestBinding("com.selvito.helper.analytics.Analytics", NotificationsPresenter.class, getClass().getClassLoader());
    userDao = (Binding<UserDao>) linker.requestBinding("com.selvito.api.dao.UserDao", NotificationsPresenter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only the get set is filled; the members-injection set stays empty because get injects no
    // fields.
    getBindings.add(syncExecutor);
    getBindings.add(selvitoService);
    getBindings.add(notificationsStore);
    getBindings.add(analytics);
    getBindings.add(userDao);
  }

  @Override
  public NotificationsPresenter get() {
    // Argument order must match the presenter constructor: executor, service, store, analytics,
    // then the user DAO.
    NotificationsPresenter result = new NotificationsPresenter(syncExecutor.get(), selvitoService.get(), notificationsStore.get(), analytics.get(), userDao.get());
    return result;
  }

}

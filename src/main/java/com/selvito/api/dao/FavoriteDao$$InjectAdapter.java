/*
 * Dagger binding that creates FavoriteDao through its constructor. attach resolves
 * SelvitoDescription, SelvitoApi and the UiScheduler-qualified Scheduler. getDependencies reports
 * all three to the linker, and get passes them in constructor order.
 */
package com.selvito.api.dao;

import com.selvito.api.SelvitoApi;
import com.selvito.api.async.SelvitoDescription;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Dagger binding that constructs {@link FavoriteDao}.
 */
public final class FavoriteDao$$InjectAdapter extends Binding<FavoriteDao> implements Provider<FavoriteDao> {
  private Binding<SelvitoDescription> selvitoDescription;
  private Binding<SelvitoApi> selvitoApi;
  private Binding<Scheduler> uiScheduler;

  public FavoriteDao$$InjectAdapter() {
    // The false flag leaves FavoriteDao unscoped, so get builds a new instance each time it is
    // called.
    super("com.selvito.api.dao.FavoriteDao", "members/com.selvito.api.dao.FavoriteDao", false, FavoriteDao.class);
  }

  @Override public void attach(Linker linker) {
    selvitoDescription = (Binding<SelvitoDescription>) linker.requestBinding("com.selvito.api.async.SelvitoDescription", FavoriteDao.class, getClass().getClassLoader());
    selvitoApi = (Binding<SelvitoApi>) linker.requestBinding("com.selvito.api.SelvitoApi", FavoriteDao.class, getClass().getClassLoader());
    uiScheduler = (Binding<Scheduler>) linker.requestBinding("@com.qualarel.rx.dagger.UiScheduler()/rx.Scheduler", FavoriteDao.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(selvitoDescription);
    getBindings.add(selvitoApi);
    getBindings.add(uiScheduler);
  }

  @Override public FavoriteDao get() {
    // Calling get before attach leaves the bindings null, and this line then fails with
    // NullPointerException.
    FavoriteDao result = new FavoriteDao(selvitoDescription.get(), selvitoApi.get(), uiScheduler.get());
    return result;
  }
}

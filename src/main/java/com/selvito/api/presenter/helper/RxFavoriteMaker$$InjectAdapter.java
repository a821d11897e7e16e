/*
 * Supplies RxFavoriteMaker instances to the Dagger 1 object graph. attach must run first, because
 * it resolves the FavoriteDao and Analytics bindings by key. getDependencies then reports both
 * bindings so the graph can link them. get builds the object by passing both resolved values to
 * the constructor.
 */
package com.selvito.api.presenter.helper;

import com.selvito.api.dao.FavoriteDao;
import com.selvito.helper.analytics.Analytics;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} implementation for {@link RxFavoriteMaker}.
 */
public final class RxFavoriteMaker$$InjectAdapter extends Binding<RxFavoriteMaker>
    implements Provider<RxFavoriteMaker> {

  private Binding<FavoriteDao> favoriteDao;
  private Binding<Analytics> analytics;

  public RxFavoriteMaker$$InjectAdapter() {
    // The true flag marks the binding as a singleton, matching the class's @Singleton, so the
    // graph keeps one instance. The last argument records which class required it.
    super("com.selvito.api.presenter.helper.RxFavoriteMaker", "members/com.selvito.api.presenter.helper.RxFavoriteMaker", true, RxFavoriteMaker.class);
  }

  @Override
  public void attach(Linker linker) {
    favoriteDao = (Binding<FavoriteDao>) linker.requestBinding("com.selvito.api.dao.FavoriteDao", RxFavoriteMaker.class, getClass().getClassLoader());
    analytics = (Binding<Analytics>) linker.requestBinding("com.selvito.helper.analytics.Analytics", RxFavoriteMaker.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(favoriteDao);
    getBindings.add(analytics);
  }

  @Override
  public RxFavoriteMaker get() {
    RxFavoriteMaker result = new RxFavoriteMaker(favoriteDao.get(), analytics.get());
    return result;
  }

}

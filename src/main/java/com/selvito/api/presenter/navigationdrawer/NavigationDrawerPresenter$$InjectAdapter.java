/*
 * Supplies NavigationDrawerPresenter instances to the Dagger 1 object graph. attach resolves the
 * UserDao binding, getDependencies reports it for linking, and get constructs a presenter with the
 * resolved UserDao.
 */
package com.selvito.api.presenter.navigationdrawer;

import com.selvito.api.dao.UserDao;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} implementation for {@link NavigationDrawerPresenter}.
 */
public final class NavigationDrawerPresenter$$InjectAdapter extends Binding<NavigationDrawerPresenter>
    implements Provider<NavigationDrawerPresenter> {

  private Binding<UserDao> userDao;

  public NavigationDrawerPresenter$$InjectAdapter() {
    // The false flag means the binding is not a singleton, so each get call builds a new
    // presenter.
    super("com.selvito.api.presenter.navigationdrawer.NavigationDrawerPresenter", "members/com.selvito.api.presenter.navigationdrawer.NavigationDrawerPresenter", false, NavigationDrawerPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    userDao = (Binding<UserDao>) linker.requestBinding("com.selvito.api.dao.UserDao", NavigationDrawerPresenter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(userDao);
  }

  @Override
  public NavigationDrawerPresenter get() {
    NavigationDrawerPresenter result = new NavigationDrawerPresenter(userDao.get());
    return result;
  }

}

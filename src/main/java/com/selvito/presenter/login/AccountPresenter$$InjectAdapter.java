package com.selvito.presenter.login;

import com.selvito.api.dao.UserDao;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Dagger binding that provides instances of {@link AccountPresenter}.
 */
public final class AccountPresenter$$InjectAdapter extends Binding<AccountPresenter> implements Provider<AccountPresenter> {
  private Binding<UserDao> userDao;

  public AccountPresenter$$InjectAdapter() {
    // The first key lets Dagger build AccountPresenter through its constructor, the second is its
    // members key; false marks the binding as unscoped.
    super("com.selvito.presenter.login.AccountPresenter", "members/com.selvito.presenter.login.AccountPresenter", false, AccountPresenter.class);
  }

  /**
   * Used internally by Dagger to fetch dependencies from the components managed by ObjectGraph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // This key must equal the key under which UserDao is bound, or linking fails.
    userDao = (Binding<UserDao>) linker.requestBinding("com.selvito.api.dao.UserDao", AccountPresenter.class, getClass().getClassLoader());
  }

  /**
   * Used internally by Dagger to fetch additional bindings for the component dependencies managed by ObjectGraph.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(userDao);
  }

  @Override public AccountPresenter get() {
    // Unscoped, so every call builds a new presenter.
    AccountPresenter result = new AccountPresenter(userDao.get());
    return result;
  }

}

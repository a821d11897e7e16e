/*
 * Lets Dagger build NewTrendingPresenter. attach resolves bindings for the four DAO types the
 * constructor needs, plus the member injector of AbsPostPresenter. get() calls the constructor
 * with those values and then runs member injection. attach must run first, because the binding
 * fields stay null until it does.
 */
package com.selvito.presenter.home.newtrending;

import com.selvito.api.dao.PostsDao;
import com.selvito.api.dao.PostsResponseDao;
import com.selvito.api.dao.StreamsDaos;
import com.selvito.api.dao.UserDao;
import com.selvito.presenter.basepost.AbsPostPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class NewTrendingPresenter$$InjectAdapter extends Binding<NewTrendingPresenter> implements Provider<NewTrendingPresenter>, MembersInjector<NewTrendingPresenter> {
  private Binding<PostsDao> postsDao;
  private Binding<UserDao> userDao;
  private Binding<PostsResponseDao> postsResponseDao;
  private Binding<StreamsDaos> streamsDaos;
  private Binding<AbsPostPresenter> supertype;

  public NewTrendingPresenter$$InjectAdapter() {
    // The second key is the member-injection key; false marks the binding as not a singleton, so
    // each get() makes a new presenter.
    super("com.selvito.presenter.home.newtrending.NewTrendingPresenter", "members/com.selvito.presenter.home.newtrending.NewTrendingPresenter", false, NewTrendingPresenter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    postsDao = (Binding<PostsDao>) linker.requestBinding("com.selvito.api.dao.PostsDao", NewTrendingPresenter.class, getClass().getClassLoader());
    userDao = (Binding<UserDao>) linker.requestBinding("com.selvito.api.dao.UserDao", NewTrendingPresenter.class, getClass().getClassLoader());
    postsResponseDao = (Binding<PostsResponseDao>) linker.requestBinding("com.selvito.api.dao.PostsResponseDao", NewTrendingPresenter.class, getClass().getClassLoader());
    streamsDaos = (Binding<StreamsDaos>) linker.requestBinding("com.selvito.api.dao.StreamsDaos", NewTrendingPresenter.class, getClass().getClassLoader());
    // Asks only for AbsPostPresenter's member injector; the false argument lets the superclass
    // have no injected fields, and the true argument keeps the request from being reported as
    // unused.
    supertype = (Binding<AbsPostPresenter>) linker.requestBinding("members/com.selvito.presenter.basepost.AbsPostPresenter", NewTrendingPresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns the binding's dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The four DAOs go into the get set because the constructor needs them, while the superclass
    // injector is needed only for member injection.
    getBindings.add(postsDao);
    getBindings.add(userDao);
    getBindings.add(postsResponseDao);
    getBindings.add(streamsDaos);
    injectMembersBindings.add(supertype);
  }

  @Override
  public NewTrendingPresenter get() {
    // Each DAO is fetched through its binding, and the argument order must match
    // NewTrendingPresenter's constructor.
    NewTrendingPresenter result = new NewTrendingPresenter(postsDao.get(), userDao.get(), postsResponseDao.get(), streamsDaos.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects the regular dependencies and delegates for super class' dependencies
   */
  @Override
  public void injectMembers(NewTrendingPresenter object) {
    // NewTrendingPresenter declares no injected fields of its own, so member injection here
    // consists only of the superclass's.
    supertype.injectMembers(object);
  }
}

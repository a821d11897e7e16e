/*
 * Supplies PickAvatarPresenter instances to the Dagger object graph by resolving its two
 * constructor dependencies. The linker first calls attach to look up the UserDao and ImageUtility
 * bindings by key, then getDependencies reports them so the graph can link them. After that, get
 * builds a presenter from their current values, so attach must run before get.
 */
package com.selvito.presenter.login;

import com.selvito.api.content.ImageUtility;
import com.selvito.api.dao.UserDao;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PickAvatarPresenter$$InjectAdapter extends Binding<PickAvatarPresenter> implements Provider<PickAvatarPresenter> {

  private Binding<UserDao> userDao;
  private Binding<ImageUtility> imageUtility;

  public PickAvatarPresenter$$InjectAdapter() {
      // The false flag marks this binding as not a singleton, so each get call constructs a new
      // presenter.
      super("com.selvito.presenter.login.PickAvatarPresenter", "members/com.selvito.presenter.login.PickAvatarPresenter", false, PickAvatarPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
      userDao = (Binding<UserDao>) linker.requestBinding("com.selvito.api.dao.UserDao", PickAvatarPresenter.class, getClass().getClassLoader());
      imageUtility = (Binding<ImageUtility>) linker.requestBinding("com.selvito.api.content.ImageUtility", PickAvatarPresenter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(userDao);
      getBindings.add(imageUtility);
  }

  @Override
  public PickAvatarPresenter get() {
      PickAvatarPresenter result = new PickAvatarPresenter(userDao.get(), imageUtility.get());
      return result;
  }

}

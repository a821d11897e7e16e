/*
 * Supplies TakePhotoPresenter instances to the Dagger object graph. attach looks up the UserDao
 * binding by key, getDependencies reports it for linking, and get then constructs a presenter from
 * its current value, so attach must run first.
 */
package com.selvito.presenter.login;

import com.selvito.api.dao.UserDao;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TakePhotoPresenter$$InjectAdapter extends Binding<TakePhotoPresenter> implements Provider<TakePhotoPresenter> {

    private Binding<UserDao> userDao;

    public TakePhotoPresenter$$InjectAdapter() {
      // The false flag marks the binding as not a singleton.
      super("com.selvito.presenter.login.TakePhotoPresenter", "members/com.selvito.presenter.login.TakePhotoPresenter", false, TakePhotoPresenter.class);
    }

    @Override
    public void attach(Linker linker) {
      userDao = (Binding<UserDao>) linker.requestBinding("com.selvito.api.dao.UserDao", TakePhotoPresenter.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(userDao);
    }

    @Override
    public TakePhotoPresenter get() {
      TakePhotoPresenter result = new TakePhotoPresenter(userDao.get());
      return result;
    }

}

/*
 * Supplies StandardStackPresenter instances to Dagger's runtime linker. The constructor registers
 * the lookup keys. attach resolves the four DAO bindings by their fully qualified type names.
 * getDependencies reports those bindings so the linker can link them. get then builds a presenter
 * from them. attach has to run before get, because the binding fields stay null until it does.
 */
package com.selvito.presenter.stack;

import com.selvito.api.dao.PostsDao;
import com.selvito.api.dao.PostsResponseDao;
import com.selvito.api.dao.StreamsDaos;
import com.selvito.api.dao.UserDao;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<StandardStackPresenter>} implementation which satisfies
 * Dagger's infrastructure requirements.
 */
public final class StandardStackPresenter$$InjectAdapter extends Binding<StandardStackPresenter> implements Provider<StandardStackPresenter> {
  private Binding<PostsDao> postsDao;
  private Binding<PostsResponseDao> postsResponseDao;
  private Binding<StreamsDaos> streamsDaos;
  private Binding<UserDao> userDao;

  public StandardStackPresenter$$InjectAdapter() {
    // The first key is the provide key and the second is the members-injection key. The false flag
    // marks the binding as not a singleton, so every get call constructs a new presenter.
    super("com.selvito.presenter.stack.StandardStackPresenter", "members/com.selvito.presenter.stack.StandardStackPresenter", false, StandardStackPresenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key has to match the name under which the DAO is bound elsewhere in the graph. The
    // presenter class is passed as the requester.
    postsDao = (Binding<PostsDao>) linker.requestBinding("com.selvito.api.dao.PostsDao", StandardStackPresenter.class, getClass().getClassLoader());
    userDao = (Binding<UserDao>) linker.requestBinding("com.selvito.api.dao.UserDao", StandardStackPresenter.class, getClass().getClassLoader());
    postsResponseDao = (Binding<PostsResponseDao>) linker.requestBinding("com.selvito.api.dao.PostsResponseDao", StandardStackPresenter.class, getClass().getClassLoader());
    streamsDaos = (Binding<StreamsDaos>) linker.requestBinding("com.selvito.api.dao.StreamsDaos", StandardStackPresenter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Reporting all four lets the linker link them before get calls their get methods.
    getBindings.add(postsDao);
    getBindings.add(userDao);
    getBindings.add(postsResponseDao);
    getBindings.add(streamsDaos);
  }

  @Override
  public StandardStackPresenter get() {
    // The argument order follows the constructor (posts, user, posts response, streams), not the
    // order of the requests in attach.
    StandardStackPresenter result = new StandardStackPresenter(postsDao.get(), userDao.get(), postsResponseDao.get(), streamsDaos.get());
    return result;
  }

}

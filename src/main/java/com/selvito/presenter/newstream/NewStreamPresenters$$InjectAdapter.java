/*
 * Lets a Dagger object graph build NewStreamPresenters through its constructor. attach looks up a
 * binding for each of the five constructor dependencies by type-name key. getDependencies reports
 * those same bindings so the graph can link them. get builds a new instance from their current
 * values. attach has to run before get, because get dereferences the binding fields that attach
 * fills in.
 */
package com.selvito.presenter.newstream;

import com.selvito.api.dao.ChatMessageDaos;
import com.selvito.api.dao.PostsDao;
import com.selvito.api.dao.StreamsDaos;
import com.selvito.api.dao.UserDao;
import com.selvito.api.presenter.helper.RxFavoriteMaker;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class NewStreamPresenters$$InjectAdapter extends Binding<NewStreamPresenters> implements Provider<NewStreamPresenters> {
  private Binding<StreamsDaos> streamsDaos;
  private Binding<UserDao> userDao;
  private Binding<PostsDao> postsDao;
  private Binding<ChatMessageDaos> chatMessageDaos;
  private Binding<RxFavoriteMaker> favoriteMaker;

  public NewStreamPresenters$$InjectAdapter() {
    // The first key serves constructor provision and the second members injection. false marks the
    // binding as not a singleton, so every get call constructs a new NewStreamPresenters.
    super("com.selvito.presenter.newstream.NewStreamPresenters", "members/com.selvito.presenter.newstream.NewStreamPresenters", false, NewStreamPresenters.class);
  }

  @Override
  public void attach(Linker linker) {
    // Keys are fully qualified type names, resolved with this adapter's class loader; the order
    // here does not matter, but each field must be set before getDependencies or get reads it.
    streamsDaos = (Binding<StreamsDaos>) linker.requestBinding("com.selvito.api.dao.StreamsDaos", NewStreamPresenters.class, getClass().getClassLoader());
    userDao = (Binding<UserDao>) linker.requestBinding("com.selvito.api.dao.UserDao", NewStreamPresenters.class, getClass().getClassLoader());
    postsDao = (Binding<PostsDao>) linker.requestBinding("com.selvito.api.dao.PostsDao", NewStreamPresenters.class, getClass().getClassLoader());
    chatMessageDaos = (Binding<ChatMessageDaos>) linker.requestBinding("com.selvito.api.dao.ChatMessageDaos", NewStreamPresenters.class, getClass().getClassLoader());
    favoriteMaker = (Binding<RxFavoriteMaker>) linker.requestBinding("com.selvito.api.presenter.helper.RxFavoriteMaker", NewStreamPresenters.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(streamsDaos);
    getBindings.add(userDao);
    getBindings.add(postsDao);
    getBindings.add(chatMessageDaos);
    getBindings.add(favoriteMaker);
  }

  @Override
  public NewStreamPresenters get() {
    NewStreamPresenters result = new NewStreamPresenters(streamsDaos.get(), userDao.get(), postsDao.get(), chatMessageDaos.get(), favoriteMaker.get());
    return result;
  }

}

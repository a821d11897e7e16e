/*
 * Lets Dagger build ProfileDetailsPresenter through constructor injection. The linker calls attach
 * to resolve bindings for the three constructor dependencies by their class-name keys.
 * getDependencies then reports those bindings so the graph can be checked and linked. get asks
 * each binding for an instance and passes the instances to the constructor. The binding fields
 * stay null until attach runs, so get only works after linking.
 */
package com.selvito.api.presenter.profile.details;

import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.UsersExecutorManager;
import com.selvito.presenter.profile.FriendHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ProfileDetailsPresenter>} implementation which satisfies
 * dependencies and can apply injections to fields and methods.
 */
public final class ProfileDetailsPresenter$$InjectAdapter extends Binding<ProfileDetailsPresenter> implements Provider<ProfileDetailsPresenter> {
  private Binding<UsersExecutorManager> usersExecutorManager;
  private Binding<CurrentUserExecutorManager> currentUserExecutorManager;
  private Binding<FriendHelper> friendHelper;

  public ProfileDetailsPresenter$$InjectAdapter() {
    // The first string is the key that other bindings use to request the presenter; the members/
    // key names its member-injection binding.
    super("com.selvito.api.presenter.profile.details.ProfileDetailsPresenter", "members/com.selvito.api.presenter.profile.details.ProfileDetailsPresenter", false, ProfileDetailsPresenter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    usersExecutorManager = (Binding<UsersExecutorManager>) linker.requestBinding("com.selvito.api.async.UsersExecutorManager", ProfileDetailsPresenter.class, getClass().getClassLoader());
    currentUserExecutorManager = (Binding<CurrentUserExecutorManager>) linker.requestBinding("com.selvito.api.async.CurrentUserExecutorManager", ProfileDetailsPresenter.class, getClass().getClassLoader());
    friendHelper = (Binding<FriendHelper>) linker.requestBinding("com.selvito.presenter.profile.FriendHelper", ProfileDetailsPresenter.class, getClass().getClassLoader());
  }

  /**
   * Used internally to collect dependencies at run time.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three bindings go into getBindings and none into injectMembersBindings, because the
    // presenter takes its dependencies through its constructor and has no injected fields or
    // methods.
    getBindings.add(usersExecutorManager);
    getBindings.add(currentUserExecutorManager);
    getBindings.add(friendHelper);
  }

  @Override
  public ProfileDetailsPresenter get() {
    // Builds a fresh presenter on every call; the argument order must match the constructor.
    ProfileDetailsPresenter result = new ProfileDetailsPresenter(usersExecutorManager.get(), currentUserExecutorManager.get(), friendHelper.get());
    return result;
  }

}

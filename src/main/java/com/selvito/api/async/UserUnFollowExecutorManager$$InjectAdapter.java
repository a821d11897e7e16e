package com.selvito.api.async;

import com.selvito.api.SelvitoApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code javax.inject.Provider} implementation for {@code com.selvito.api.async.UserUnFollowExecutorManager}.
 */
public final class UserUnFollowExecutorManager$$InjectAdapter extends Binding<UserUnFollowExecutorManager> implements Provider<UserUnFollowExecutorManager>, MembersInjector<UserUnFollowExecutorManager> {
  /**
   * Each binding is filled in by attach and read by injectMembers, so attach must run before get
   * or injectMembers.
   */
  private Binding<SelvitoApi> mSelvitoApi;
  private Binding<SelvitoDescription> mSelvitoDescription;
  /**
   * Members binding of the parent class, used to set the fields that class declares.
   */
  private Binding<SelvitoSimpleExecutorManager> supertype;

  public UserUnFollowExecutorManager$$InjectAdapter() {
    super("com.selvito.api.async.UserUnFollowExecutorManager", "members/com.selvito.api.async.UserUnFollowExecutorManager", false, UserUnFollowExecutorManager.class);
  }

  /**
   * {@inheritDoc}
   *
   * <p>This method is invoked by a {@link Linker}
   * to attach Bindings to their dependencies. Invoked on a new instance
   * either before its {@link #injectMembers(UserUnFollowExecutorManager)}
   * or {@link #get()} are called. (Get is only invoked if this is a
   * dependency of something in this graph.</p>
   */
  @Override
  public void attach(Linker linker) {
    mSelvitoApi = (Binding<SelvitoApi>) linker.requestBinding("com.selvito.api.SelvitoApi", UserUnFollowExecutorManager.class, getClass().getClassLoader());
    mSelvitoDescription = (Binding<SelvitoDescription>) linker.requestBinding("com.selvito.api.async.SelvitoDescription", UserUnFollowExecutorManager.class, getClass().getClassLoader());
    // The "members/" key asks only for field injection on the parent, not for a way to construct
    // it.
    supertype = (Binding<SelvitoSimpleExecutorManager>) linker.requestBinding("members/com.selvito.api.async.SelvitoSimpleExecutorManager", UserUnFollowExecutorManager.class, getClass().getClassLoader(), false, true);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency is a field injection. getBindings stays empty because the constructor takes
    // no arguments.
    injectMembersBindings.add(mSelvitoApi);
    injectMembersBindings.add(mSelvitoDescription);
    injectMembersBindings.add(supertype);
  }

  /**
   * {@inheritDoc}
   *
   * <p>This method is invoked by an injector to create instances of {@code UserUnFollowExecutorManager}.</p>
   */
  @Override
  public UserUnFollowExecutorManager get() {
    // The no-argument constructor runs first, so injected fields are still null inside the
    // constructor.
    UserUnFollowExecutorManager result = new UserUnFollowExecutorManager();
    injectMembers(result);
    return result;
  }

  /**
   * {@inheritDoc}
   *
   * <p>This method is invoked by an injector to inject members on a provided
   * instance of {@code UserUnFollowExecutorManager}.</p>
   */
  @Override
  public void injectMembers(UserUnFollowExecutorManager object) {
    object.mSelvitoApi = mSelvitoApi.get();
    object.mSelvitoDescription = mSelvitoDescription.get();
    // Parent fields are set last, after this class's own two fields.
    supertype.injectMembers(object);
  }
}

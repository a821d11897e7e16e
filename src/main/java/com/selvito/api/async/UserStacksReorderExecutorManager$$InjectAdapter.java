package com.selvito.api.async;

import com.selvito.api.SelvitoApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code javax.inject.Provider} implementation for {@code com.selvito.api.async.UserStacksReorderExecutorManager}.
 */
public final class UserStacksReorderExecutorManager$$InjectAdapter extends Binding<UserStacksReorderExecutorManager> implements Provider<UserStacksReorderExecutorManager>, MembersInjector<UserStacksReorderExecutorManager> {
  /**
   * Each binding is filled in by attach and read by injectMembers, so attach must run first.
   */
  private Binding<SelvitoDescription> mSelvitoDescription;
  private Binding<SelvitoApi> mSelvitoApi;
  /**
   * Members binding of the parent class, used to set the fields that class declares.
   */
  private Binding<SelvitoSimpleExecutorManager> supertype;

  public UserStacksReorderExecutorManager$$InjectAdapter() {
    super("com.selvito.api.async.UserStacksReorderExecutorManager", "members/com.selvito.api.async.UserStacksReorderExecutorManager", false, UserStacksReorderExecutorManager.class);
  }

  /**
   * {@inheritDoc}
   *
   * <p>This method is invoked by a {@link Linker}
   * to attach Bindings to their dependencies. Invoked on a new instance
   * either before its {@link #injectMembers(UserStacksReorderExecutorManager)}
   * or {@link #get()} are called. (Get is only invoked if this is a
   * dependency of something in this graph.</p>
   */
  @Override
  public void attach(Linker linker) {
    // All three bindings are requested here, and get and injectMembers depend on them being
    // present.
    mSelvitoDescription = (Binding<SelvitoDescription>) linker.requestBinding("com.selvito.api.async.SelvitoDescription", UserStacksReorderExecutorManager.class, getClass().getClassLoader());
    mSelvitoApi = (Binding<SelvitoApi>) linker.requestBinding("com.selvito.api.SelvitoApi", UserStacksReorderExecutorManager.class, getClass().getClassLoader());
    // The "members/" key asks only for field injection on the parent, not for a way to construct
    // it.
    supertype = (Binding<SelvitoSimpleExecutorManager>) linker.requestBinding("members/com.selvito.api.async.SelvitoSimpleExecutorManager", UserStacksReorderExecutorManager.class, getClass().getClassLoader(), false, true);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency is a field injection. getBindings stays empty because the constructor takes
    // no arguments.
    injectMembersBindings.add(mSelvitoDescription);
    injectMembersBindings.add(mSelvitoApi);
    injectMembersBindings.add(supertype);
  }

  /**
   * {@inheritDoc}
   *
   * <p>This method is invoked by an injector to create instances of {@code UserStacksReorderExecutorManager}.</p>
   */
  @Override
  public UserStacksReorderExecutorManager get() {
    // The no-argument constructor runs first, so the injected fields are still null inside the
    // constructor.
    UserStacksReorderExecutorManager result = new UserStacksReorderExecutorManager();
    injectMembers(result);
    return result;
  }

  /**
   * {@inheritDoc}
   *
   * <p>This method is invoked by an injector to inject members on a provided
   * instance of {@code UserStacksReorderExecutorManager}.</p>
   */
  @Override
  public void injectMembers(UserStacksReorderExecutorManager object) {
    object.mSelvitoDescription = mSelvitoDescription.get();
    object.mSelvitoApi = mSelvitoApi.get();
    // Parent fields are set last, after this class's own two fields.
    supertype.injectMembers(object);
  }
}

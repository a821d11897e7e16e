package com.selvito.api.async;

import com.selvito.api.SelvitoApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding<T>}, which implements {@link Provider<T>} so that it holds the
 * references for a class that looks like this:
 * <pre>
 *   public class SomeClass {
 *      {@literal @}Inject
 *      Dependency mField;
 *   }
 * </pre>
 *
 * @generated
 */
public final class UserStacksCreateExecutorManager$$InjectAdapter extends Binding<UserStacksCreateExecutorManager> implements Provider<UserStacksCreateExecutorManager>, MembersInjector<UserStacksCreateExecutorManager> {
  // Injected fields.
  private Binding<SelvitoApi> mSelvitoApi;
  private Binding<SelvitoDescription> mSelvitoDescription;

  // Super class.
  private Binding<SelvitoSimpleExecutorManager> supertype;

  /**
   * Creates a new binding to {@code UserStacksCreateExecutorManager} instances.
   * @see Binding
   */
  public UserStacksCreateExecutorManager$$InjectAdapter() {
    super("com.selvito.api.async.UserStacksCreateExecutorManager", "members/com.selvito.api.async.UserStacksCreateExecutorManager", false, UserStacksCreateExecutorManager.class);
  }

  /**
   * Used internally to connect bindings during injector creation.
   * @see Binding#attach(Linker)
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mSelvitoApi = (Binding<SelvitoApi>) linker.requestBinding("com.selvito.api.SelvitoApi", UserStacksCreateExecutorManager.class, getClass().getClassLoader());
    mSelvitoDescription = (Binding<SelvitoDescription>) linker.requestBinding("com.selvito.api.async.SelvitoDescription", UserStacksCreateExecutorManager.class, getClass().getClassLoader());
    supertype = (Binding<SelvitoSimpleExecutorManager>) linker.requestBinding("members/com.selvito.api.async.SelvitoSimpleExecutorManager", UserStacksCreateExecutorManager.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the bindings this binding depends on to the given sets.
   * @see Binding#getDependencies(Set, Set)
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mSelvitoApi);
    injectMembersBindings.add(mSelvitoDescription);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a new, injected instance.
   * @see Provider#get()
   * @see Binding#get()
   */
  @Override
  public UserStacksCreateExecutorManager get() {
    UserStacksCreateExecutorManager result = new UserStacksCreateExecutorManager();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance, and any of its
   * superclasses.
   * @see MembersInjector#injectMembers(Object)
   */
  @Override
  public void injectMembers(UserStacksCreateExecutorManager object) {
    object.mSelvitoApi = mSelvitoApi.get();
    object.mSelvitoDescription = mSelvitoDescription.get();
    supertype.injectMembers(object);
  }
}

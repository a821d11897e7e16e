package com.selvito.presenter.base;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<StacksAdapter>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting any [at]Inject annotated fields.</li>
 * <li>Providing the type itself when requested.</li>
 * <li>Injecting the supertype's members through its {@link Binding}.</li>
 * </ul>
 * Injecting members directly is supported, e.g. {@code injector.injectMembers(someStacksAdapter)}
 */
public final class StacksAdapter$$InjectAdapter extends Binding<StacksAdapter> implements Provider<StacksAdapter>, MembersInjector<StacksAdapter> {
  /**
   * These bindings are null until attach links them; get and injectMembers must not run before
   * that.
   */
  private Binding<Provider<StacksAdapter.ViewHolder>> mViewHolderProvider;
  private Binding<Provider<StacksAdapter.UploadViewHolder>> mUploadsViewHolderProvider;
  private Binding<BaseArrayAdapter> supertype;

  /**
   * Creates a new binding to {@code StacksAdapter}.
   */
  public StacksAdapter$$InjectAdapter() {
    // The first key is the provider key and the second the members key; false means no singleton,
    // so each get() builds a new adapter.
    super("com.selvito.presenter.base.StacksAdapter", "members/com.selvito.presenter.base.StacksAdapter", false, StacksAdapter.class);
  }

  /**
   * Links the dependencies of the binding.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // The key string must name the exact field type, with nested classes written using '$', or
    // linking fails.
    mViewHolderProvider = (Binding<Provider<StacksAdapter.ViewHolder>>)linker.requestBinding("javax.inject.Provider<com.selvito.presenter.base.StacksAdapter$ViewHolder>", StacksAdapter.class, getClass().getClassLoader());
    mUploadsViewHolderProvider = (Binding<Provider<StacksAdapter.UploadViewHolder>>)linker.requestBinding("javax.inject.Provider<com.selvito.presenter.base.StacksAdapter$UploadViewHolder>", StacksAdapter.class, getClass().getClassLoader());
    // Members-only binding for BaseArrayAdapter; the trailing false lets it link even if that
    // class has no injected fields.
    supertype = (Binding<BaseArrayAdapter>)linker.requestBinding("members/com.selvito.presenter.base.BaseArrayAdapter", StacksAdapter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Collects the bindings this binding depends on.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency is a members dependency, since the constructor takes no arguments and
    // getBindings stays empty.
    injectMembersBindings.add(mViewHolderProvider);
    injectMembersBindings.add(mUploadsViewHolderProvider);
    injectMembersBindings.add(supertype);
  }

  /**
   * This provider's {@link Provider#get()} method.
   */
  @Override
  public StacksAdapter get() {
    StacksAdapter result = new StacksAdapter();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any [at]{@code Inject} annotated fields in the
   * specified {@code StacksAdapter}.
   */
  @Override
  public void injectMembers(StacksAdapter object) {
    object.mViewHolderProvider = mViewHolderProvider.get();
    object.mUploadsViewHolderProvider = mUploadsViewHolderProvider.get();
    // Own fields are set before the supertype's members are injected.
    supertype.injectMembers(object);
  }

}

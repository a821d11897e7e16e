package com.selvito.presenter.base;

import android.view.LayoutInflater;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<StacksAdapter.UploadViewHolder>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting any [at]Inject annotated fields.</li>
 * <li>Providing the type itself when requested.</li>
 * <li>Injecting the supertype's members through its {@link Binding}.</li>
 * </ul>
 * Injecting members directly is supported, e.g. {@code injector.injectMembers(someStacksAdapter$UploadViewHolder)}
 */
public final class StacksAdapter$UploadViewHolder$$InjectAdapter extends Binding<StacksAdapter.UploadViewHolder> implements Provider<StacksAdapter.UploadViewHolder>, MembersInjector<StacksAdapter.UploadViewHolder> {
  /**
   * Linked in attach; null before that.
   */
  private Binding<LayoutInflater> mInflater;
  private Binding<StacksAdapter.BaseViewHolder> supertype;

  /**
   * Creates a new binding to {@code StacksAdapter.UploadViewHolder}.
   */
  public StacksAdapter$UploadViewHolder$$InjectAdapter() {
    // Not a singleton: each get() gives a fresh holder, which StacksAdapter needs so every new
    // upload row gets its own.
    super("com.selvito.presenter.base.StacksAdapter$UploadViewHolder", "members/com.selvito.presenter.base.StacksAdapter$UploadViewHolder", false, StacksAdapter.UploadViewHolder.class);
  }

  /**
   * Links the dependencies of the binding.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // The requiredBy class is used to name the holder when the inflater binding cannot be found.
    mInflater = (Binding<LayoutInflater>)linker.requestBinding("android.view.LayoutInflater", StacksAdapter.UploadViewHolder.class, getClass().getClassLoader());
    // Members-only binding for BaseViewHolder; false allows that class to have no injected fields.
    supertype = (Binding<StacksAdapter.BaseViewHolder>)linker.requestBinding("members/com.selvito.presenter.base.StacksAdapter$BaseViewHolder", StacksAdapter.UploadViewHolder.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Collects the bindings this binding depends on.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The constructor takes no arguments, so only members dependencies are listed.
    injectMembersBindings.add(mInflater);
    injectMembersBindings.add(supertype);
  }

  /**
   * This provider's {@link Provider#get()} method.
   */
  @Override
  public StacksAdapter.UploadViewHolder get() {
    // Construction, field injection and then supertype injection, always in this order.
    StacksAdapter.UploadViewHolder result = new StacksAdapter.UploadViewHolder();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any [at]{@code Inject} annotated fields in the
   * specified {@code StacksAdapter.UploadViewHolder}.
   */
  @Override
  public void injectMembers(StacksAdapter.UploadViewHolder object) {
    object.mInflater = mInflater.get();
    supertype.injectMembers(object);
  }

}

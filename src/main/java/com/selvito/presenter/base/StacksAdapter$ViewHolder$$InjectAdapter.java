package com.selvito.presenter.base;

import android.content.res.Resources;
import android.view.LayoutInflater;

import com.selvito.presenter.home.activities.MultiPhotoLoader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<StacksAdapter.ViewHolder>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting any [at]Inject annotated fields.</li>
 * <li>Providing the type itself when requested.</li>
 * <li>Injecting the supertype's members through its {@link Binding}.</li>
 * </ul>
 * Injecting members directly is supported, e.g. {@code injector.injectMembers(someStacksAdapter$ViewHolder)}
 */
public final class StacksAdapter$ViewHolder$$InjectAdapter extends Binding<StacksAdapter.ViewHolder> implements Provider<StacksAdapter.ViewHolder>, MembersInjector<StacksAdapter.ViewHolder> {
  /**
   * Linked in attach; each stays null until then.
   */
  private Binding<Resources> mResources;
  private Binding<LayoutInflater> mInflater;
  private Binding<MultiPhotoLoader> mMultiPhotoLoader;
  private Binding<StacksAdapter.BaseViewHolder> supertype;

  /**
   * Creates a new binding to {@code StacksAdapter.ViewHolder}.
   */
  public StacksAdapter$ViewHolder$$InjectAdapter() {
    // Not a singleton: StacksAdapter asks for a new holder per new row, and each must hold its own
    // views and loader.
    super("com.selvito.presenter.base.StacksAdapter$ViewHolder", "members/com.selvito.presenter.base.StacksAdapter$ViewHolder", false, StacksAdapter.ViewHolder.class);
  }

  /**
   * Links the dependencies of the binding.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mResources = (Binding<Resources>)linker.requestBinding("android.content.res.Resources", StacksAdapter.ViewHolder.class, getClass().getClassLoader());
    mInflater = (Binding<LayoutInflater>)linker.requestBinding("android.view.LayoutInflater", StacksAdapter.ViewHolder.class, getClass().getClassLoader());
    // The loader is injected per holder; bind releases what it holds before loading new covers.
    mMultiPhotoLoader = (Binding<MultiPhotoLoader>)linker.requestBinding("com.selvito.presenter.home.activities.MultiPhotoLoader", StacksAdapter.ViewHolder.class, getClass().getClassLoader());
    // Members-only binding for BaseViewHolder; the trailing false lets it link without injected
    // fields of its own.
    supertype = (Binding<StacksAdapter.BaseViewHolder>)linker.requestBinding("members/com.selvito.presenter.base.StacksAdapter$BaseViewHolder", StacksAdapter.ViewHolder.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Collects the bindings this binding depends on.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // No constructor arguments exist, so every dependency goes in the members set.
    injectMembersBindings.add(mResources);
    injectMembersBindings.add(mInflater);
    injectMembersBindings.add(mMultiPhotoLoader);
    injectMembersBindings.add(supertype);
  }

  /**
   * This provider's {@link Provider#get()} method.
   */
  @Override
  public StacksAdapter.ViewHolder get() {
    // Only the injected fields are set here; the view fields stay null until newView runs the view
    // injection.
    StacksAdapter.ViewHolder result = new StacksAdapter.ViewHolder();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any [at]{@code Inject} annotated fields in the
   * specified {@code StacksAdapter.ViewHolder}.
   */
  @Override
  public void injectMembers(StacksAdapter.ViewHolder object) {
    object.mResources = mResources.get();
    object.mInflater = mInflater.get();
    object.mMultiPhotoLoader = mMultiPhotoLoader.get();
    // Supertype members are injected last, after this class's own fields.
    supertype.injectMembers(object);
  }

}

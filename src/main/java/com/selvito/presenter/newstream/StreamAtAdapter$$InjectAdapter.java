package com.selvito.presenter.newstream;

import android.view.LayoutInflater;

import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.presenter.base.BaseArrayAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding for {@link com.selvito.presenter.newstream.StreamAtAdapter}.
 */
public final class StreamAtAdapter$$InjectAdapter extends Binding<StreamAtAdapter> implements Provider<StreamAtAdapter>, MembersInjector<StreamAtAdapter> {
  private Binding<LayoutInflater> mInflater;
  private Binding<RequestManagerProvider> mRequestManagerProvider;
  private Binding<BaseArrayAdapter> supertype;

  public StreamAtAdapter$$InjectAdapter() {
    // The false flag marks the adapter as not a singleton, so each get() builds a new instance.
    // The second key is used for members-only injection.
    super("com.selvito.presenter.newstream.StreamAtAdapter", "members/com.selvito.presenter.newstream.StreamAtAdapter", false, StreamAtAdapter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies (i.e. fulfill the requirements of
   * each binding).
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mInflater = (Binding<LayoutInflater>)linker.requestBinding("android.view.LayoutInflater", StreamAtAdapter.class, getClass().getClassLoader());
    mRequestManagerProvider = (Binding<RequestManagerProvider>)linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", StreamAtAdapter.class, getClass().getClassLoader());
    // Members-only key for the superclass, so the base adapter's @Inject fields are filled as
    // well.
    supertype = (Binding<BaseArrayAdapter>)linker.requestBinding("members/com.selvito.presenter.base.BaseArrayAdapter", StreamAtAdapter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies for each injection method.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mInflater);
    injectMembersBindings.add(mRequestManagerProvider);
    // All three are member injections, because the adapter is built with its no-argument
    // constructor.
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-injected instance of our class.
   *
   * @return a fully-injected instance of {@link com.selvito.presenter.newstream.StreamAtAdapter} with {@code @Inject} members injected.
   */
  @Override
  public StreamAtAdapter get() {
    StreamAtAdapter result = new StreamAtAdapter();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance.
   */
  @Override
  public void injectMembers(StreamAtAdapter object) {
    object.mInflater = mInflater.get();
    object.mRequestManagerProvider = mRequestManagerProvider.get();
    // The superclass fields are injected after this class's own fields.
    supertype.injectMembers(object);
  }

}

/*
 * Supplies SingleFavoritedViewHolder instances to a Dagger 1 object graph. attach resolves one
 * binding for each constructor argument and one members binding for the
 * ActivityAdapter.ActivityViewHolder supertype, and getDependencies reports them to the graph. get
 * builds the holder from the six argument bindings and then calls injectMembers, which passes the
 * new object to the supertype binding. attach must run before get, getDependencies or
 * injectMembers, because every binding field stays null until it does.
 */
package com.selvito.presenter.home.activities;

import android.view.View;

import com.qualarel.helper.PulseAnimationHelper;
import com.qualarel.helper.ScaleAnimationHelper;
import com.selvito.dagger.annotation.RequestManagerProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding for com.selvito.presenter.home.activities.SingleFavoritedViewHolder
 */
public final class SingleFavoritedViewHolder$$InjectAdapter extends Binding<SingleFavoritedViewHolder> implements Provider<SingleFavoritedViewHolder>, MembersInjector<SingleFavoritedViewHolder> {
  /**
   * Each of these fields holds the binding for one constructor argument; attach fills them and get
   * reads them in the constructor's parameter order.
   */
  private Binding<View> itemView;
  private Binding<RequestManagerProvider> requestManagerProvider;
  private Binding<PulseAnimationHelper> pulseAnimationHelper;
  private Binding<MultiPhotoLoader> multiPhotoLoader;
  private Binding<OnActivityClickListener> listener;
  private Binding<ScaleAnimationHelper> scaleAnimationHelper;
  /**
   * Members binding of the superclass, used only to inject inherited fields and never to construct
   * an instance.
   */
  private Binding<ActivityAdapter.ActivityViewHolder> supertype;

  public SingleFavoritedViewHolder$$InjectAdapter() {
    // Registers the provide key and the members key for this class; the false flag marks the
    // binding as not a singleton, so each get call builds a new holder.
    super("com.selvito.presenter.home.activities.SingleFavoritedViewHolder", "members/com.selvito.presenter.home.activities.SingleFavoritedViewHolder", false, SingleFavoritedViewHolder.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each binding is looked up by the fully qualified type name that serves as its key, and this
    // holder class is passed as the requester.
    itemView = (Binding<View>) linker.requestBinding("android.view.View", SingleFavoritedViewHolder.class, getClass().getClassLoader());
    requestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", SingleFavoritedViewHolder.class, getClass().getClassLoader());
    pulseAnimationHelper = (Binding<PulseAnimationHelper>) linker.requestBinding("com.qualarel.helper.PulseAnimationHelper", SingleFavoritedViewHolder.class, getClass().getClassLoader());
    multiPhotoLoader = (Binding<MultiPhotoLoader>) linker.requestBinding("com.selvito.presenter.home.activities.MultiPhotoLoader", SingleFavoritedViewHolder.class, getClass().getClassLoader());
    listener = (Binding<OnActivityClickListener>) linker.requestBinding("com.selvito.presenter.home.activities.OnActivityClickListener", SingleFavoritedViewHolder.class, getClass().getClassLoader());
    scaleAnimationHelper = (Binding<ScaleAnimationHelper>) linker.requestBinding("com.qualarel.helper.ScaleAnimationHelper", SingleFavoritedViewHolder.class, getClass().getClassLoader());
    // The members/ prefix requests a members injector rather than a provider, which matches its
    // use in injectMembers.
    supertype = (Binding<ActivityAdapter.ActivityViewHolder>) linker.requestBinding("members/com.selvito.presenter.home.activities.ActivityAdapter$ActivityViewHolder", SingleFavoritedViewHolder.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to get dependencies of a binding/provider.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor arguments go into getBindings because get calls them; the supertype goes into
    // injectMembersBindings because it is only used for field injection.
    getBindings.add(itemView);
    getBindings.add(requestManagerProvider);
    getBindings.add(pulseAnimationHelper);
    getBindings.add(multiPhotoLoader);
    getBindings.add(listener);
    getBindings.add(scaleAnimationHelper);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-constructed instance of {@code com.selvito.presenter.home.activities.SingleFavoritedViewHolder}.
   */
  @Override
  public SingleFavoritedViewHolder get() {
    // Field injection runs after construction, so the constructor cannot rely on any inherited
    // injected field.
    SingleFavoritedViewHolder result = new SingleFavoritedViewHolder(itemView.get(), requestManagerProvider.get(), pulseAnimationHelper.get(), multiPhotoLoader.get(), listener.get(), scaleAnimationHelper.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance, 
   * as well as any inherited ones.
   */
  @Override
  public void injectMembers(SingleFavoritedViewHolder object) {
    // The holder declares no injected fields of its own, so only the supertype's members are
    // injected here.
    supertype.injectMembers(object);
  }

}

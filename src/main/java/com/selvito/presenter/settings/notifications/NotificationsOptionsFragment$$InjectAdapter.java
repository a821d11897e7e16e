/*
 * Lets Dagger create and field-inject NotificationsOptionsFragment. attach() looks up a binding
 * for each of the four @Inject fields, plus a members-injection binding for BaseFragment.
 * getDependencies() reports all five as members-injection dependencies. injectMembers() fills the
 * fragment's own fields first and then delegates to the BaseFragment binding; get() builds the
 * fragment with its no-arg constructor and runs the same injection.
 */
package com.selvito.presenter.settings.notifications;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class NotificationsOptionsFragment$$InjectAdapter extends Binding<com.selvito.presenter.settings.notifications.NotificationsOptionsFragment> implements Provider<com.selvito.presenter.settings.notifications.NotificationsOptionsFragment>, MembersInjector<com.selvito.presenter.settings.notifications.NotificationsOptionsFragment> {
  private Binding<com.selvito.presenter.settings.notifications.NotificationsOptionsPresenter> presenter;
  private Binding<com.qualarel.rx.android.LifecycleMainObservable> lifecycleMainObservable;
  private Binding<com.selvito.presenter.settings.notifications.NotificationsOptionsAdapter> adapter;
  private Binding<android.content.Context> context;
  /**
   * Injects the fields declared in BaseFragment, so this adapter does not handle them itself.
   */
  private Binding<com.selvito.presenter.base.BaseFragment> supertype;

  public NotificationsOptionsFragment$$InjectAdapter() {
    super("com.selvito.presenter.settings.notifications.NotificationsOptionsFragment", "members/com.selvito.presenter.settings.notifications.NotificationsOptionsFragment", false, com.selvito.presenter.settings.notifications.NotificationsOptionsFragment.class);
  }

  /**
   * Used internally link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    presenter = (Binding<com.selvito.presenter.settings.notifications.NotificationsOptionsPresenter>) linker.requestBinding("com.selvito.presenter.settings.notifications.NotificationsOptionsPresenter", com.selvito.presenter.settings.notifications.NotificationsOptionsFragment.class, getClass().getClassLoader());
    lifecycleMainObservable = (Binding<com.qualarel.rx.android.LifecycleMainObservable>) linker.requestBinding("com.qualarel.rx.android.LifecycleMainObservable", com.selvito.presenter.settings.notifications.NotificationsOptionsFragment.class, getClass().getClassLoader());
    adapter = (Binding<com.selvito.presenter.settings.notifications.NotificationsOptionsAdapter>) linker.requestBinding("com.selvito.presenter.settings.notifications.NotificationsOptionsAdapter", com.selvito.presenter.settings.notifications.NotificationsOptionsFragment.class, getClass().getClassLoader());
    // The ForActivity-qualified key gives the field the activity context.
    context = (Binding<android.content.Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", com.selvito.presenter.settings.notifications.NotificationsOptionsFragment.class, getClass().getClassLoader());
    // The two extra flags relax the checks on this superclass binding: it need not have injected
    // members of its own, and it is treated as a library binding.
    supertype = (Binding<com.selvito.presenter.base.BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", com.selvito.presenter.settings.notifications.NotificationsOptionsFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies for member injections and other types not directly
   * requested by this type.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // These go in the members-injection set, not getBindings, because the fragment receives them
    // through fields after construction.
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(lifecycleMainObservable);
    injectMembersBindings.add(adapter);
    injectMembersBindings.add(context);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully injected instance of this binding's type.
   */
  @Override
  public com.selvito.presenter.settings.notifications.NotificationsOptionsFragment get() {
    com.selvito.presenter.settings.notifications.NotificationsOptionsFragment result = new com.selvito.presenter.settings.notifications.NotificationsOptionsFragment();
    // Injection runs right after the no-arg constructor, so every field is set before get()
    // returns.
    injectMembers(result);
    return result;
  }

  /**
   * Injects the {@code @Inject} annotated fields in the given instance,
   * then lets the supertype binding inject the supertype's members.
   */
  @Override
  public void injectMembers(com.selvito.presenter.settings.notifications.NotificationsOptionsFragment object) {
    // The adapter binding is unscoped, so each injection receives a new
    // NotificationsOptionsAdapter.
    object.presenter = presenter.get();
    object.lifecycleMainObservable = lifecycleMainObservable.get();
    object.adapter = adapter.get();
    object.context = context.get();
    // Runs last, so BaseFragment's fields are filled after this class's own fields.
    supertype.injectMembers(object);
  }

}

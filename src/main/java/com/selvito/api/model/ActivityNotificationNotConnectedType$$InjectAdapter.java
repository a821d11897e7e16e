package com.selvito.api.model;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an injection of a constructor and fields to
 * {@link com.selvito.api.model.ActivityNotificationNotConnectedType}.
 */
public final class ActivityNotificationNotConnectedType$$InjectAdapter
    extends Binding<ActivityNotificationNotConnectedType> implements Provider<ActivityNotificationNotConnectedType>, MembersInjector<ActivityNotificationNotConnectedType> {
  /**
   * The member-injection binding for ActivityBaseType; this class has no injected members of its
   * own.
   */
  private Binding<ActivityBaseType> supertype;

  public ActivityNotificationNotConnectedType$$InjectAdapter() {
    super("com.selvito.api.model.ActivityNotificationNotConnectedType", "members/com.selvito.api.model.ActivityNotificationNotConnectedType", false, ActivityNotificationNotConnectedType.class);
  }

  /**
   * Used internally by the library to link this adapter to the binding graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // Uses the members key, not the provide key, because only the superclass's fields are
    // injected.
    supertype = (Binding<ActivityBaseType>) linker.requestBinding(
        "members/com.selvito.api.model.ActivityBaseType", ActivityNotificationNotConnectedType.class,
        getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally by the library to inspect this binding's dependencies.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // Listed as a members dependency because the constructor takes no arguments.
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns an injected {@link ActivityNotificationNotConnectedType}.
   */
  @Override public ActivityNotificationNotConnectedType get() {
    // Constructs first and then injects members, so the instance is complete before it is
    // returned.
    ActivityNotificationNotConnectedType result = new ActivityNotificationNotConnectedType();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields and methods on {@code instance}. Ignores
   * the presence or absence of an injectable constructor.
   */
  @Override public void injectMembers(ActivityNotificationNotConnectedType instance) {
    // All injection is handed to the ActivityBaseType binding.
    supertype.injectMembers(instance);
  }

}

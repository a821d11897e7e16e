/*
 * Dagger binding that builds a new GcmNotificationsDaos from three linked dependencies. attach
 * resolves them through the Linker, getDependencies reports them, and get calls the constructor
 * with their current values, so attach must run before get.
 */
package com.selvito.api.dao;

import com.selvito.api.SelvitoService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import net.sf.oval.Validator;

import rx.Scheduler;

/**
 * A {@code Binding<GcmNotificationsDaos>} that provides GcmNotificationsDaos
 * instances through constructor injection.
 */
public final class GcmNotificationsDaos$$InjectAdapter extends Binding<GcmNotificationsDaos>
    implements Provider<GcmNotificationsDaos> {
  private Binding<SelvitoService> selvitoService;
  private Binding<Validator> validator;
  private Binding<Scheduler> networkScheduler;

  public GcmNotificationsDaos$$InjectAdapter() {
    // The false flag marks the binding as not singleton, so each get returns a fresh instance and
    // with it a fresh, empty DAO cache.
    super("com.selvito.api.dao.GcmNotificationsDaos", "members/com.selvito.api.dao.GcmNotificationsDaos", false, GcmNotificationsDaos.class);
  }

  /**
   * Requests the bindings for the constructor dependencies.
   */
  @Override
  public void attach(Linker linker) {
    selvitoService = (Binding<SelvitoService>) linker.requestBinding("com.selvito.api.SelvitoService", GcmNotificationsDaos.class, getClass().getClassLoader());
    validator = (Binding<Validator>) linker.requestBinding("net.sf.oval.Validator", GcmNotificationsDaos.class, getClass().getClassLoader());
    // The scheduler is requested by the bare rx.Scheduler key with no qualifier, unlike the
    // qualified scheduler keys PostsDao asks for.
    networkScheduler = (Binding<Scheduler>) linker.requestBinding("rx.Scheduler", GcmNotificationsDaos.class, getClass().getClassLoader());
  }

  /**
   * Adds the dependencies of the GcmNotificationsDaos.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only getBindings is filled; injectMembersBindings stays untouched because get uses
    // constructor arguments alone.
    getBindings.add(selvitoService);
    getBindings.add(validator);
    getBindings.add(networkScheduler);
  }

  /**
   * Returns the fully injected GcmNotificationsDaos instance.
   */
  @Override
  public GcmNotificationsDaos get() {
    GcmNotificationsDaos result = new GcmNotificationsDaos(selvitoService.get(), validator.get(), networkScheduler.get());
    return result;
  }

}

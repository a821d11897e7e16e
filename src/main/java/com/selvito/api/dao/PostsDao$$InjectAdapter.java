/*
 * Dagger binding that constructs the single PostsDao from seven linked dependencies. attach looks
 * up each one by key through the Linker, getDependencies reports them all, and get passes their
 * values to the constructor in parameter order, so attach must run first.
 */
package com.selvito.api.dao;

import com.selvito.api.SelvitoService;
import com.selvito.api.async.SelvitoDescription;
import com.selvito.api.database.LovesProvider;
import com.selvito.helper.analytics.Analytics;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import net.sf.oval.Validator;

import rx.Scheduler;

/**
 * A {@code Binding<PostsDao>} that provides the singleton PostsDao
 * through constructor injection.
 */
public final class PostsDao$$InjectAdapter extends Binding<PostsDao>
    implements Provider<PostsDao> {
  private Binding<SelvitoService> selvitoService;
  private Binding<Validator> validator;
  private Binding<Scheduler> uiScheduler;
  private Binding<SelvitoDescription> selvitoDescription;
  private Binding<LovesProvider> lovesProvider;
  private Binding<Scheduler> networkScheduler;
  private Binding<Analytics> analytics;

  public PostsDao$$InjectAdapter() {
    // The true flag marks the binding as singleton, matching the @Singleton annotation on
    // PostsDao, so the graph keeps one instance.
    super("com.selvito.api.dao.PostsDao", "members/com.selvito.api.dao.PostsDao", true, PostsDao.class);
  }

  /**
   * Requests the bindings for the constructor dependencies.
   */
  @Override
  public void attach(Linker linker) {
    selvitoService = (Binding<SelvitoService>) linker.requestBinding("com.selvito.api.SelvitoService", PostsDao.class, getClass().getClassLoader());
    validator = (Binding<Validator>) linker.requestBinding("net.sf.oval.Validator", PostsDao.class, getClass().getClassLoader());
    // Both schedulers have the type rx.Scheduler and are told apart only by the qualifier prefix
    // in the key; this one matches the @UiScheduler parameter.
    uiScheduler = (Binding<Scheduler>) linker.requestBinding("@com.qualarel.rx.dagger.UiScheduler()/rx.Scheduler", PostsDao.class, getClass().getClassLoader());
    selvitoDescription = (Binding<SelvitoDescription>) linker.requestBinding("com.selvito.api.async.SelvitoDescription", PostsDao.class, getClass().getClassLoader());
    lovesProvider = (Binding<LovesProvider>) linker.requestBinding("com.selvito.api.database.LovesProvider", PostsDao.class, getClass().getClassLoader());
    // Qualified key for the @NetworkScheduler parameter; swapping it with the UI key would hand
    // the constructor the wrong scheduler with no type error.
    networkScheduler = (Binding<Scheduler>) linker.requestBinding("@com.qualarel.rx.dagger.NetworkScheduler()/rx.Scheduler", PostsDao.class, getClass().getClassLoader());
    analytics = (Binding<Analytics>) linker.requestBinding("com.selvito.helper.analytics.Analytics", PostsDao.class, getClass().getClassLoader());
  }

  /**
   * Adds the dependencies of the PostsDao.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Each of the seven bindings from attach is listed; nothing goes into injectMembersBindings
    // since get uses only constructor arguments.
    getBindings.add(selvitoService);
    getBindings.add(validator);
    getBindings.add(uiScheduler);
    getBindings.add(selvitoDescription);
    getBindings.add(lovesProvider);
    getBindings.add(networkScheduler);
    getBindings.add(analytics);
  }

  /**
   * Returns the fully injected PostsDao instance.
   */
  @Override
  public PostsDao get() {
    // Argument order must follow the PostsDao constructor: service, validator, UI scheduler,
    // description, loves provider, network scheduler, analytics.
    PostsDao result = new PostsDao(selvitoService.get(), validator.get(), uiScheduler.get(), selvitoDescription.get(), lovesProvider.get(), networkScheduler.get(), analytics.get());
    return result;
  }

}

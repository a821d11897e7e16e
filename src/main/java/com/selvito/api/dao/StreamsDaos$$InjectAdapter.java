/*
 * Supplies StreamsDaos instances to a Dagger 1 object graph. attach resolves one binding per
 * constructor dependency through the Linker. getDependencies reports those bindings so the graph
 * can link and check them. get builds a StreamsDaos from their current values. attach must run
 * before getDependencies or get, because both read the fields it sets, and those fields are null
 * until then.
 */
package com.selvito.api.dao;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code javax.inject.Provider}-binding for {@code com.selvito.api.dao.StreamsDaos}.
 *
 * @see com.selvito.api.dao.StreamsDaos
 */
public final class StreamsDaos$$InjectAdapter extends Binding<StreamsDaos> implements Provider<StreamsDaos> {
  private Binding<com.selvito.api.SelvitoService> selvitoService;
  private Binding<rx.Scheduler> networkScheduler;
  private Binding<com.selvito.api.database.StreamsLoveProvider> streamsLoveProvider;
  private Binding<net.sf.oval.Validator> validator;
  private Binding<com.selvito.api.dao.PostsDao> postsDao;
  private Binding<com.selvito.helper.analytics.Analytics> analytics;

  /** Creates a new binding to {@code com.selvito.api.dao.StreamsDaos}. */
  public StreamsDaos$$InjectAdapter() {
    // The first key is what callers ask for; the second is the members-injection key. The false
    // flag marks this as a non-singleton binding.
    super("com.selvito.api.dao.StreamsDaos", "members/com.selvito.api.dao.StreamsDaos", false, StreamsDaos.class);
  }

  /** Links this object graph to its dependencies, by delegating to the Injector. */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    selvitoService = (Binding<com.selvito.api.SelvitoService>) linker.requestBinding("com.selvito.api.SelvitoService", StreamsDaos.class, getClass().getClassLoader());
    // The key carries the NetworkScheduler qualifier, so it matches only a Scheduler bound with
    // that annotation, not a plain Scheduler.
    networkScheduler = (Binding<rx.Scheduler>) linker.requestBinding("@com.qualarel.rx.dagger.NetworkScheduler()/rx.Scheduler", StreamsDaos.class, getClass().getClassLoader());
    streamsLoveProvider = (Binding<com.selvito.api.database.StreamsLoveProvider>) linker.requestBinding("com.selvito.api.database.StreamsLoveProvider", StreamsDaos.class, getClass().getClassLoader());
    validator = (Binding<net.sf.oval.Validator>) linker.requestBinding("net.sf.oval.Validator", StreamsDaos.class, getClass().getClassLoader());
    postsDao = (Binding<com.selvito.api.dao.PostsDao>) linker.requestBinding("com.selvito.api.dao.PostsDao", StreamsDaos.class, getClass().getClassLoader());
    analytics = (Binding<com.selvito.helper.analytics.Analytics>) linker.requestBinding("com.selvito.helper.analytics.Analytics", StreamsDaos.class, getClass().getClassLoader());
  }

  /** Adds the dependencies of this type to {@code getBindings}. */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only getBindings is filled because every dependency arrives through the constructor, so
    // there are no injected members to report.
    getBindings.add(selvitoService);
    getBindings.add(networkScheduler);
    getBindings.add(streamsLoveProvider);
    getBindings.add(validator);
    getBindings.add(postsDao);
    getBindings.add(analytics);
  }

  /** Returns the fully injected instance of {@code com.selvito.api.dao.StreamsDaos}. */
  @Override public StreamsDaos get() {
    // The argument order must match the StreamsDaos constructor parameters exactly. Each call
    // constructs a new instance.
    StreamsDaos result = new StreamsDaos(selvitoService.get(), networkScheduler.get(), streamsLoveProvider.get(), validator.get(), postsDao.get(), analytics.get());
    return result;
  }
}

package com.selvito.api.dao;

import com.selvito.api.SelvitoService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import net.sf.oval.Validator;

import rx.Scheduler;

/**
 * Binding that creates {@link PostsResponseDao} through its injectable constructor.
 */
public final class PostsResponseDao$$InjectAdapter extends Binding<PostsResponseDao> implements Provider<PostsResponseDao> {
  /*
   * The bindings for the injectable constructor parameters.
   */
  private Binding<SelvitoService> selvitoService;
  /**
   * These fields stay null until attach runs, and get() reads them.
   */
  private Binding<Scheduler> networkScheduler;
  private Binding<Validator> validator;
  private Binding<PostsDao> postsDao;

  public PostsResponseDao$$InjectAdapter() {
    super("com.selvito.api.dao.PostsResponseDao", "members/com.selvito.api.dao.PostsResponseDao", true, PostsResponseDao.class);
  }

  @Override
  public void attach(Linker linker) {
    // Look up each injectable constructor parameter using each parameter's type and optional name.
    selvitoService = (Binding<SelvitoService>) linker.requestBinding("com.selvito.api.SelvitoService", PostsResponseDao.class, getClass().getClassLoader());
    // The key includes the @NetworkScheduler qualifier. It must match the provider's key exactly,
    // or linking fails for this binding.
    networkScheduler = (Binding<Scheduler>) linker.requestBinding("@com.qualarel.rx.dagger.NetworkScheduler()/rx.Scheduler", PostsResponseDao.class, getClass().getClassLoader());
    validator = (Binding<Validator>) linker.requestBinding("net.sf.oval.Validator", PostsResponseDao.class, getClass().getClassLoader());
    postsDao = (Binding<PostsDao>) linker.requestBinding("com.selvito.api.dao.PostsDao", PostsResponseDao.class, getClass().getClassLoader());
  }

  /**
   * All four constructor dependencies are declared here, so a missing binding surfaces when the
   * graph is linked.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Add each dependency to the required bindings list.
    getBindings.add(selvitoService);
    getBindings.add(networkScheduler);
    getBindings.add(validator);
    getBindings.add(postsDao);
  }

  /**
   * Returns a new instance of {@link PostsResponseDao} built from the linked bindings.
   */
  @Override
  public PostsResponseDao get() {
    // Arguments follow the constructor's parameter order. Each call builds a new PostsResponseDao,
    // and with it a new set of feeds.
    PostsResponseDao result = new PostsResponseDao(selvitoService.get(), networkScheduler.get(), validator.get(), postsDao.get());
    return result;
  }
}

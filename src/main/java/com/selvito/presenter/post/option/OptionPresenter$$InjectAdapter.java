/*
 * Lets Dagger's linker build OptionPresenter by constructor injection. attach resolves the
 * service, the posts DAO, the validator and the network-qualified scheduler. getDependencies lists
 * them as get-bindings because they are constructor arguments, and get passes the resolved values
 * straight to the constructor.
 */
package com.selvito.presenter.post.option;

import com.selvito.api.SelvitoService;
import com.selvito.api.dao.PostsDao;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import net.sf.oval.Validator;

import rx.Scheduler;

/**
 * No MembersInjector is implemented; the presenter receives everything through its constructor.
 */
public final class OptionPresenter$$InjectAdapter extends Binding<OptionPresenter> implements Provider<OptionPresenter> {
  private Binding<SelvitoService> selvitoService;
  private Binding<PostsDao> postsDao;
  private Binding<Validator> validator;
  private Binding<Scheduler> networkScheduler;

  public OptionPresenter$$InjectAdapter() {
    super("com.selvito.presenter.post.option.OptionPresenter", "members/com.selvito.presenter.post.option.OptionPresenter", false, OptionPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    selvitoService = (Binding<SelvitoService>) linker.requestBinding("com.selvito.api.SelvitoService", OptionPresenter.class, getClass().getClassLoader());
    postsDao = (Binding<PostsDao>) linker.requestBinding("com.selvito.api.dao.PostsDao", OptionPresenter.class, getClass().getClassLoader());
    validator = (Binding<Validator>) linker.requestBinding("net.sf.oval.Validator", OptionPresenter.class, getClass().getClassLoader());
    // The key carries the @NetworkScheduler qualifier prefix, so only a scheduler bound with that
    // qualifier satisfies it, not a plain rx.Scheduler binding.
    networkScheduler = (Binding<Scheduler>) linker.requestBinding("@com.qualarel.rx.dagger.NetworkScheduler()/rx.Scheduler", OptionPresenter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(selvitoService);
    getBindings.add(postsDao);
    getBindings.add(validator);
    getBindings.add(networkScheduler);
  }

  @Override
  public OptionPresenter get() {
    // Arguments follow the constructor order: service, DAO, validator, scheduler. A new presenter
    // is made on each call because the binding is not a singleton.
    OptionPresenter result = new OptionPresenter(selvitoService.get(), postsDao.get(), validator.get(), networkScheduler.get());
    return result;
  }

}

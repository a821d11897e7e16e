/*
 * Supplies ReportPresenter to a Dagger 1 object graph by constructor injection. attach looks up
 * the bindings for the three constructor arguments through the Linker, getDependencies reports
 * them so the graph can check them, and get calls the constructor with their current values.
 * attach must run before get, because the three fields stay null until it does.
 */
package com.selvito.presenter.post.report;

import com.selvito.api.SelvitoService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import net.sf.oval.Validator;

import rx.Scheduler;

public final class ReportPresenter$$InjectAdapter extends Binding<ReportPresenter> implements Provider<ReportPresenter> {
  private Binding<SelvitoService> selvitoService;
  private Binding<Validator> validator;
  private Binding<Scheduler> networkScheduler;

  public ReportPresenter$$InjectAdapter() {
    // The arguments are the provide key, the members-injection key, the singleton flag and the
    // class that requires the binding; with false, every get call builds a new presenter.
    super("com.selvito.presenter.post.report.ReportPresenter", "members/com.selvito.presenter.post.report.ReportPresenter", false, ReportPresenter.class);
  }
  @Override
  public void attach(Linker linker) {
    selvitoService = (Binding<SelvitoService>)linker.requestBinding("com.selvito.api.SelvitoService", ReportPresenter.class, getClass().getClassLoader());
    validator = (Binding<Validator>)linker.requestBinding("net.sf.oval.Validator", ReportPresenter.class, getClass().getClassLoader());
    // The key carries the NetworkScheduler qualifier, so it resolves to the network scheduler
    // binding and not to a plain Scheduler.
    networkScheduler = (Binding<Scheduler>)linker.requestBinding("@com.qualarel.rx.dagger.NetworkScheduler()/rx.Scheduler", ReportPresenter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go into the get set and none into the members set, because every dependency is
    // passed to the constructor.
    getBindings.add(selvitoService);
    getBindings.add(validator);
    getBindings.add(networkScheduler);
  }

  @Override
  public ReportPresenter get() {
    ReportPresenter result = new ReportPresenter(selvitoService.get(), validator.get(), networkScheduler.get());
    return result;
  }

}

package com.selvito.api;

import com.google.api.client.http.HttpRequestFactory;
import com.selvito.api.content.GsonHttpContent;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import net.sf.oval.Validator;

import rx.Scheduler;

/**
 * A binding for {@link SelvitoApi} including injections of its constructor.
 */
public final class SelvitoApi$$InjectAdapter extends Binding<SelvitoApi> implements Provider<SelvitoApi> {
  /**
   * One binding per SelvitoApi constructor parameter. They are resolved in attach() before get() is
   * used.
   */
  private Binding<HttpRequestFactory> requestFactory;
  private Binding<Server> server;
  private Binding<Validator> validator;
  private Binding<Provider<GsonHttpContent>> gsonHttpContentProvider;
  private Binding<Scheduler> networkScheduler;

  public SelvitoApi$$InjectAdapter() {
    // false marks this binding as not a singleton, and get() constructs a new SelvitoApi on every
    // call.
    super("com.selvito.api.SelvitoApi", "members/com.selvito.api.SelvitoApi", false, SelvitoApi.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   *  according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    requestFactory = (Binding<HttpRequestFactory>) linker.requestBinding("com.google.api.client.http.HttpRequestFactory", SelvitoApi.class, getClass().getClassLoader());
    server = (Binding<Server>) linker.requestBinding("com.selvito.api.Server", SelvitoApi.class, getClass().getClassLoader());
    validator = (Binding<Validator>) linker.requestBinding("net.sf.oval.Validator", SelvitoApi.class, getClass().getClassLoader());
    gsonHttpContentProvider = (Binding<Provider<GsonHttpContent>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.content.GsonHttpContent>", SelvitoApi.class, getClass().getClassLoader());
    // The key string carries the NetworkScheduler qualifier. It must match the key of the
    // qualified Scheduler binding, or linking fails.
    networkScheduler = (Binding<Scheduler>) linker.requestBinding("@com.qualarel.rx.dagger.NetworkScheduler()/rx.Scheduler", SelvitoApi.class, getClass().getClassLoader());
  }

  /**
   * Used internally to collect dependencies of the injectable constructor,
   *  fields, and methods.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(requestFactory);
    getBindings.add(server);
    getBindings.add(validator);
    getBindings.add(gsonHttpContentProvider);
    getBindings.add(networkScheduler);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   *  {@code Provider<SelvitoApi>}.
   */
  @Override public SelvitoApi get() {
    // The arguments follow the constructor's parameter order.
    SelvitoApi result = new SelvitoApi(requestFactory.get(), server.get(), validator.get(), gsonHttpContentProvider.get(), networkScheduler.get());
    return result;
  }

}

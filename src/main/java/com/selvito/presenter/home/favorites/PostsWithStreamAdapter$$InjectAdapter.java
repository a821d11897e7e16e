/*
 * Supplies PostsWithStreamAdapter instances to a Dagger object graph through constructor
 * injection. In attach, the linker resolves one binding for each constructor argument.
 * getDependencies then reports those bindings so the graph can link them, and get calls the
 * constructor with each binding's current value. attach must run before get, because get reads the
 * fields that attach sets.
 */
package com.selvito.presenter.home.favorites;

import android.content.Context;
import android.view.LayoutInflater;

import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.helper.presenter.SmartCounter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder} of {@link PostsWithStreamAdapter} for use by {@code Injector}s.
 */
public final class PostsWithStreamAdapter$$InjectAdapter
                         extends Binding<PostsWithStreamAdapter>
                         implements Provider<PostsWithStreamAdapter> {

  /**
   * Each field holds the binding for one constructor argument and stays null until attach runs.
   */
  private Binding<LayoutInflater> inflater;
  private Binding<Context> context;
  private Binding<RequestManagerProvider> requestManagerProvider;
  private Binding<SmartCounter> smartCounter;

  public PostsWithStreamAdapter$$InjectAdapter() {
    // Registers the provide key and the members key for the class. The false flag marks the
    // binding as not a singleton, so every call to get builds a new adapter.
    super("com.selvito.presenter.home.favorites.PostsWithStreamAdapter",
          "members/com.selvito.presenter.home.favorites.PostsWithStreamAdapter",
          false,
          PostsWithStreamAdapter.class);
  }

  @Override
  public void attach(Linker linker) {
    inflater = (Binding<LayoutInflater>)
                   linker.requestBinding("android.view.LayoutInflater",
                                         PostsWithStreamAdapter.class,
                                         getClass().getClassLoader());
    // The key carries the ForActivity qualifier, so only a Context bound under that qualifier
    // satisfies it.
    context = (Binding<Context>)
                  linker.requestBinding("@com.selvito.dagger.annotation"
                                        + ".ForActivity()/android.content.Context",
                                        PostsWithStreamAdapter.class,
                                        getClass().getClassLoader());
    requestManagerProvider = (Binding<RequestManagerProvider>)
                                 linker.requestBinding("com.selvito.dagger.annotation"
                                                         + ".RequestManagerProvider",
                                                       PostsWithStreamAdapter.class,
                                                       getClass().getClassLoader());
    smartCounter = (Binding<SmartCounter>)
                       linker.requestBinding("com.selvito.helper.presenter.SmartCounter",
                                             PostsWithStreamAdapter.class,
                                             getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
                              Set<Binding<?>> injectMembersBindings) {
    // Only the get set is filled, because the adapter takes everything through its constructor and
    // declares no injected fields.
    getBindings.add(inflater);
    getBindings.add(context);
    getBindings.add(requestManagerProvider);
    getBindings.add(smartCounter);
  }

  @Override
  public PostsWithStreamAdapter get() {
    // Arguments follow the constructor's order: inflater, context, request manager provider,
    // counter.
    PostsWithStreamAdapter result =
        new PostsWithStreamAdapter(inflater.get(),
                                   context.get(),
                                   requestManagerProvider.get(),
                                   smartCounter.get());
    return result;
  }

}

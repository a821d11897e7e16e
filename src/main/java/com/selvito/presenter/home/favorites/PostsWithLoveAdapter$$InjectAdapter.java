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
 * A {@code Binding<PostsWithLoveAdapter>} that builds the adapter through its
 * {@code @Inject} constructor.
 */
public final class PostsWithLoveAdapter$$InjectAdapter
    extends Binding<PostsWithLoveAdapter>
    implements Provider<PostsWithLoveAdapter> {
  private Binding<LayoutInflater> inflater;
  private Binding<Context> context;
  private Binding<RequestManagerProvider> requestManagerProvider;
  private Binding<SmartCounter> smartCounter;

  public PostsWithLoveAdapter$$InjectAdapter() {
    // The second key is the member-injection key. The false means not a singleton, so each get()
    // builds a new adapter.
    super("com.selvito.presenter.home.favorites.PostsWithLoveAdapter", "members/com.selvito.presenter.home.favorites.PostsWithLoveAdapter", false, PostsWithLoveAdapter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    inflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", PostsWithLoveAdapter.class, getClass().getClassLoader());
    context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", PostsWithLoveAdapter.class, getClass().getClassLoader());
    requestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", PostsWithLoveAdapter.class, getClass().getClassLoader());
    smartCounter = (Binding<SmartCounter>) linker.requestBinding("com.selvito.helper.presenter.SmartCounter", PostsWithLoveAdapter.class, getClass().getClassLoader());
  }

  /**
   * Used internally to obtain dependency information.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listing all four lets the graph check them up front. No fields are injected, so
    // injectMembersBindings stays empty.
    getBindings.add(inflater);
    getBindings.add(context);
    getBindings.add(requestManagerProvider);
    getBindings.add(smartCounter);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<PostsWithLoveAdapter>}.
   */
  @Override public PostsWithLoveAdapter get() {
    // The argument order must match the constructor: inflater, context, request manager provider,
    // counter.
    PostsWithLoveAdapter result = new PostsWithLoveAdapter(inflater.get(), context.get(), requestManagerProvider.get(), smartCounter.get());
    return result;
  }

}

/*
 * Dagger binding that builds PostItemListenerHelper through its injecting constructor. attach()
 * must run first: it resolves the seven dependency bindings from the linker and stores them in the
 * fields. getDependencies() then reports those bindings to the graph, and get() reads each one to
 * call the constructor. get() relies on attach() having filled every field; without it the first
 * field read fails with a NullPointerException.
 */
package com.selvito.presenter.posts;

import android.content.Context;

import com.selvito.api.async.PostExecutorManager;
import com.selvito.content.UserPreferences;
import com.selvito.helper.model.ClipboardManagerHelper;
import com.selvito.helper.model.DownloadManagerHelper;
import com.selvito.helper.presenter.ShareHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * A binding representing an object that can have members injected into it.
 */
public final class PostItemListenerHelper$$InjectAdapter extends Binding<PostItemListenerHelper> implements Provider<PostItemListenerHelper>{
  /**
   * Dependency bindings, one per constructor parameter and in the same order as the constructor's
   * parameters; they stay null until attach() assigns them.
   */
  private Binding<Context> context;
  private Binding<ClipboardManagerHelper> clipboardManagerHelper;
  private Binding<DownloadManagerHelper> downloadManagerHelper;
  private Binding<ShareHelper> shareHelper;
  private Binding<Provider<PostExecutorManager>> postExecutorManagerProvider;
  private Binding<UserPreferences> userPreferences;
  private Binding<Scheduler> uiScheduler;

  /**
   * Creates a binding representing an object that can have members injected into it.
   */
  public PostItemListenerHelper$$InjectAdapter() {
    // The arguments are the provide key, the members-injection key, false so the binding is not a
    // singleton and each get() builds a new helper, and the class that requires it.
    super("com.selvito.presenter.posts.PostItemListenerHelper", "members/com.selvito.presenter.posts.PostItemListenerHelper", false, PostItemListenerHelper.class);
  }

  /**
   * Links all dependencies.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Keys name the type in full; a qualifier annotation is written in front, separated by a
    // slash, so this asks for the activity-qualified Context rather than a plain one.
    context = (Binding<Context>)linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", PostItemListenerHelper.class, getClass().getClassLoader());
    clipboardManagerHelper = (Binding<ClipboardManagerHelper>)linker.requestBinding("com.selvito.helper.model.ClipboardManagerHelper", PostItemListenerHelper.class, getClass().getClassLoader());
    downloadManagerHelper = (Binding<DownloadManagerHelper>)linker.requestBinding("com.selvito.helper.model.DownloadManagerHelper", PostItemListenerHelper.class, getClass().getClassLoader());
    shareHelper = (Binding<ShareHelper>)linker.requestBinding("com.selvito.helper.presenter.ShareHelper", PostItemListenerHelper.class, getClass().getClassLoader());
    // The key asks for a Provider of the executor manager rather than the manager itself, so the
    // helper can obtain one later on demand.
    postExecutorManagerProvider = (Binding<Provider<PostExecutorManager>>)linker.requestBinding("javax.inject.Provider<com.selvito.api.async.PostExecutorManager>", PostItemListenerHelper.class, getClass().getClassLoader());
    userPreferences = (Binding<UserPreferences>)linker.requestBinding("com.selvito.content.UserPreferences", PostItemListenerHelper.class, getClass().getClassLoader());
    uiScheduler = (Binding<Scheduler>)linker.requestBinding("@com.qualarel.rx.dagger.UiScheduler()/rx.Scheduler", PostItemListenerHelper.class, getClass().getClassLoader());
  }

  /**
   * Adds the dependencies of this binding to {@code getBindings} and {@code injectMembersBindings}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into getBindings and none into injectMembersBindings, because the helper
    // receives all its dependencies through the constructor and has no injected fields.
    getBindings.add(context);
    getBindings.add(clipboardManagerHelper);
    getBindings.add(downloadManagerHelper);
    getBindings.add(shareHelper);
    getBindings.add(postExecutorManagerProvider);
    getBindings.add(userPreferences);
    getBindings.add(uiScheduler);
  }

  /**
   * Returns the fully injected instance.
   */
  @Override
  public PostItemListenerHelper get() {
    // Each dependency binding's get() is evaluated here, once per call, in parameter order.
    PostItemListenerHelper result = new PostItemListenerHelper(context.get(), clipboardManagerHelper.get(), downloadManagerHelper.get(), shareHelper.get(), postExecutorManagerProvider.get(), userPreferences.get(), uiScheduler.get());
    return result;
  }

}

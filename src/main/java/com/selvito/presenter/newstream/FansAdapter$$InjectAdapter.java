/*
 * Supplies FansAdapter instances to the Dagger object graph through constructor injection. The
 * linker first calls attach, which resolves one binding per constructor argument by its key
 * string. getDependencies then reports those bindings so the graph can check and link them. Only
 * after that may get be called, which pulls a value from each binding and passes them to the
 * constructor in its declared order.
 */
package com.selvito.presenter.newstream;

import android.content.Context;
import android.view.LayoutInflater;

import com.qualarel.helper.CircleWithShadowTransform;
import com.qualarel.helper.FadeAnimationHelper;
import com.qualarel.helper.RoundedSquareWithShadowTransform;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.helper.presenter.SmartCounter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FansAdapter$$InjectAdapter extends Binding<FansAdapter> implements Provider<FansAdapter> {
  private Binding<LayoutInflater> inflater;
  private Binding<RequestManagerProvider> requestManagerProvider;
  private Binding<SmartCounter> smartCounter;
  private Binding<Context> context;
  private Binding<CircleWithShadowTransform> circleWithShadowTransform;
  private Binding<FadeAnimationHelper> fadeAnimationHelper;
  private Binding<RoundedSquareWithShadowTransform> roundedSquareWithShadowTransform;
  private Binding<FansAdapter.Listener> listener;
  private Binding<NewStreamPostListener> postListener;

  public FansAdapter$$InjectAdapter() {
    // The first key is the provides key and the second the members-injection key; false marks the
    // binding as not a singleton, so every get call builds a new FansAdapter.
    super("com.selvito.presenter.newstream.FansAdapter", "members/com.selvito.presenter.newstream.FansAdapter", false, FansAdapter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key string must match exactly how the dependency is bound elsewhere in the graph.
    // FansAdapter.class is passed as the type that requires it, which the linker can name when a
    // binding is missing.
    inflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", FansAdapter.class, getClass().getClassLoader());
    requestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", FansAdapter.class, getClass().getClassLoader());
    smartCounter = (Binding<SmartCounter>) linker.requestBinding("com.selvito.helper.presenter.SmartCounter", FansAdapter.class, getClass().getClassLoader());
    // The Context key carries the ForActivity qualifier, so the activity context bound under that
    // annotation is injected; without the prefix an unqualified Context binding would be looked up
    // instead.
    context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", FansAdapter.class, getClass().getClassLoader());
    circleWithShadowTransform = (Binding<CircleWithShadowTransform>) linker.requestBinding("com.qualarel.helper.CircleWithShadowTransform", FansAdapter.class, getClass().getClassLoader());
    fadeAnimationHelper = (Binding<FadeAnimationHelper>) linker.requestBinding("com.qualarel.helper.FadeAnimationHelper", FansAdapter.class, getClass().getClassLoader());
    roundedSquareWithShadowTransform = (Binding<RoundedSquareWithShadowTransform>) linker.requestBinding("com.qualarel.helper.RoundedSquareWithShadowTransform", FansAdapter.class, getClass().getClassLoader());
    listener = (Binding<FansAdapter.Listener>) linker.requestBinding("com.selvito.presenter.newstream.FansAdapter$Listener", FansAdapter.class, getClass().getClassLoader());
    postListener = (Binding<NewStreamPostListener>) linker.requestBinding("com.selvito.presenter.newstream.NewStreamPostListener", FansAdapter.class, getClass().getClassLoader());
  }

  /**
   * All nine bindings go into getBindings because each one feeds a constructor argument;
   * injectMembersBindings stays empty since no fields or methods are injected.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(inflater);
    getBindings.add(requestManagerProvider);
    getBindings.add(smartCounter);
    getBindings.add(context);
    getBindings.add(circleWithShadowTransform);
    getBindings.add(fadeAnimationHelper);
    getBindings.add(roundedSquareWithShadowTransform);
    getBindings.add(listener);
    getBindings.add(postListener);
  }

  @Override
  public FansAdapter get() {
    // Argument order must match the constructor's parameter order exactly; the binding fields are
    // null until attach has run, so calling get earlier fails.
    FansAdapter result = new FansAdapter(inflater.get(), requestManagerProvider.get(), smartCounter.get(), context.get(), circleWithShadowTransform.get(), fadeAnimationHelper.get(), roundedSquareWithShadowTransform.get(), listener.get(), postListener.get());
    return result;
  }

}

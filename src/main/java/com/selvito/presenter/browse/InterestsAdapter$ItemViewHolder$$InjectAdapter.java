/*
 * Supplies fully injected ItemViewHolder instances to the dependency graph. attach resolves three
 * bindings by key, getDependencies reports them as members-injection dependencies, and get builds
 * a holder with its no-arg constructor and then fills its fields through injectMembers. attach
 * must run before get or injectMembers, because the binding fields stay null until then.
 */
package com.selvito.presenter.browse;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code com.selvito.presenter.browse.InterestsAdapter$ItemViewHolder}
 *
 */
public final class InterestsAdapter$ItemViewHolder$$InjectAdapter extends Binding<InterestsAdapter.ItemViewHolder> implements Provider<InterestsAdapter.ItemViewHolder>, MembersInjector<InterestsAdapter.ItemViewHolder> {
  private Binding<LayoutInflater> mInflater;
  /**
   * The key carries the ForActivity qualifier, so only a Context bound under that qualifier can
   * satisfy it.
   */
  private Binding<Context> context;
  private Binding<Typeface> mRobotoTypeface;

  public InterestsAdapter$ItemViewHolder$$InjectAdapter() {
    super("com.selvito.presenter.browse.InterestsAdapter$ItemViewHolder", "members/com.selvito.presenter.browse.InterestsAdapter$ItemViewHolder", false, InterestsAdapter.ItemViewHolder.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mInflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", InterestsAdapter.ItemViewHolder.class, getClass().getClassLoader());
    context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", InterestsAdapter.ItemViewHolder.class, getClass().getClassLoader());
    // Keys take the form '@qualifier()/type', so RobotoLight here, like ForActivity above, selects
    // a qualified binding rather than a plain Typeface or Context one.
    mRobotoTypeface = (Binding<Typeface>) linker.requestBinding("@com.selvito.dagger.annotation.RobotoLight()/android.graphics.Typeface", InterestsAdapter.ItemViewHolder.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are recorded as members-injection dependencies and none as get-bindings, which
    // matches the no-arg construction in get.
    injectMembersBindings.add(mInflater);
    injectMembersBindings.add(context);
    injectMembersBindings.add(mRobotoTypeface);
  }

  /**
   * Returns a fully-injected instance of {@code com.selvito.presenter.browse.InterestsAdapter$ItemViewHolder}.
   */
  @Override
  public InterestsAdapter.ItemViewHolder get() {
    // A new holder is built on every call, so each inflated child row gets its own instance.
    InterestsAdapter.ItemViewHolder result = new InterestsAdapter.ItemViewHolder();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code javax.inject.Inject}-annotated fields in the given instance.
   */
  @Override
  public void injectMembers(InterestsAdapter.ItemViewHolder object) {
    // Each call pulls the current value from its linked binding, so the holder gets whatever those
    // bindings provide at injection time.
    object.mInflater = mInflater.get();
    object.context = context.get();
    object.mRobotoTypeface = mRobotoTypeface.get();
  }
}

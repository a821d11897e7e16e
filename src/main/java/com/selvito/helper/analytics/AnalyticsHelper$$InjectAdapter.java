package com.selvito.helper.analytics;

import android.content.Context;

import com.selvito.api.async.SelvitoDescription;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<AnalyticsHelper>} implementation which satisfies Dagger's infrastructure
 * requirements including:
 * Injecting the constructor.
 */
public final class AnalyticsHelper$$InjectAdapter extends Binding<AnalyticsHelper> implements Provider<AnalyticsHelper> {
  /**
   * Resolved in attach and read in get. Both are listed in getDependencies so the graph checks
   * they can be provided.
   */
  private Binding<Context> context;
  private Binding<SelvitoDescription> selvitoDescription;

  public AnalyticsHelper$$InjectAdapter() {
    // false means no singleton, so each injection builds a new helper with its own registration
    // state.
    super("com.selvito.helper.analytics.AnalyticsHelper", "members/com.selvito.helper.analytics.AnalyticsHelper", false, AnalyticsHelper.class);
  }

  @Override
  public void attach(Linker linker) {
    // The key carries the @ForApplication qualifier. Dropping it would request the unqualified
    // Context binding instead.
    context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForApplication()/android.content.Context", AnalyticsHelper.class, getClass().getClassLoader());
    selvitoDescription = (Binding<SelvitoDescription>) linker.requestBinding("com.selvito.api.async.SelvitoDescription", AnalyticsHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
    getBindings.add(selvitoDescription);
  }

  @Override
  public AnalyticsHelper get() {
    AnalyticsHelper result = new AnalyticsHelper(context.get(), selvitoDescription.get());
    return result;
  }

}

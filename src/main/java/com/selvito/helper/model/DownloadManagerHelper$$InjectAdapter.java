/*
 * Dagger binding that builds a DownloadManagerHelper from the application-qualified Context.
 * attach resolves that Context by its string key and must run before get. getDependencies reports
 * the Context for graph checks. Each get call builds a new helper, because the constructor passes
 * false for singleton.
 */
package com.selvito.helper.model;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DownloadManagerHelper$$InjectAdapter extends Binding<DownloadManagerHelper> implements Provider<DownloadManagerHelper> {
  private Binding<Context> context;

  public DownloadManagerHelper$$InjectAdapter() {
    super("com.selvito.helper.model.DownloadManagerHelper", "members/com.selvito.helper.model.DownloadManagerHelper", false, DownloadManagerHelper.class);
  }

  @Override
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForApplication()/android.content.Context", DownloadManagerHelper.class,
        getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
  }

  @Override
  public DownloadManagerHelper get() {
    // Reads the Context binding at call time rather than caching it.
    DownloadManagerHelper result = new DownloadManagerHelper(context.get());
    return result;
  }

}

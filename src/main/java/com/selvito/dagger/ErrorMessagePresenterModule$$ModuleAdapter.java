/*
 * Exposes ErrorMessagePresenterModule's single provider to a Dagger 1 graph. The module is
 * incomplete because its FragmentManager dependency is not bound here, so the graph it joins must
 * supply one. attach fetches that binding, getDependencies reports it, and get passes the resolved
 * FragmentManager to the module method. newModule lets the graph build the module itself through
 * its no-argument constructor.
 */
package com.selvito.dagger;

import android.support.v4.app.FragmentManager;

import com.selvito.api.presenter.ErrorMessagePresenter;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link ErrorMessagePresenterModule}.
 */
public final class ErrorMessagePresenterModule$$ModuleAdapter extends ModuleAdapter<ErrorMessagePresenterModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ErrorMessagePresenterModule$$ModuleAdapter() {
    super(ErrorMessagePresenterModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override public ErrorMessagePresenterModule newModule() {
    return new ErrorMessagePresenterModule();
  }

  @Override public void getBindings(BindingsGroup map, ErrorMessagePresenterModule module) {
    map.contributeProvidesBinding("com.selvito.api.presenter.ErrorMessagePresenter", new ProvideErrorMessagePresenterProvidesAdapter(module));
  }

  /**
   * A singleton, so the presenter and the FragmentManager captured inside it stay fixed for the
   * life of the graph.
   */
  public static final class ProvideErrorMessagePresenterProvidesAdapter extends ProvidesBinding<ErrorMessagePresenter>
      implements Provider<ErrorMessagePresenter> {
    private final ErrorMessagePresenterModule module;
    private Binding<FragmentManager> fragmentManager;

    public ProvideErrorMessagePresenterProvidesAdapter(ErrorMessagePresenterModule module) {
      super("com.selvito.api.presenter.ErrorMessagePresenter", true, "com.selvito.dagger.ErrorMessagePresenterModule", "provideErrorMessagePresenter");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Until this runs, fragmentManager is null, so get can only work after linking.
     */
    @SuppressWarnings("unchecked") @Override public void attach(Linker linker) {
      fragmentManager = (Binding<FragmentManager>) linker.requestBinding("android.support.v4.app.FragmentManager", ErrorMessagePresenterModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(fragmentManager);
    }

    @Override public ErrorMessagePresenter get() {
      return module.provideErrorMessagePresenter(fragmentManager.get());
    }
  }
}

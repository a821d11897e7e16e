/*
 * Dagger adapter for CreateAccountActivityModule. It declares that the module injects
 * CreateAccountActivity and includes ActivityModule. getBindings registers two provider bindings,
 * one for the @ForActivity Context key and one for Activity. Each provider's get() forwards to the
 * matching module method, so both keys resolve to the activity that the module holds.
 */
package com.selvito.presenter.login.account;

import android.app.Activity;
import android.content.Context;

import com.selvito.presenter.base.ActivityModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class CreateAccountActivityModule$$ModuleAdapter extends ModuleAdapter<CreateAccountActivityModule> {
  /**
   * The "members/" prefix marks CreateAccountActivity as a target for member injection.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.login.account.CreateAccountActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { ActivityModule.class, };

  public CreateAccountActivityModule$$ModuleAdapter() {
    // The flags match the @Module annotation: overrides is false, and complete and library are
    // true.
    super(CreateAccountActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup bindings, CreateAccountActivityModule module) {
    // A key is the qualifier annotation followed by the type name. Dependents must request exactly
    // this string to receive the activity as a Context.
    bindings.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ProvideContextProvidesAdapter(module));
    bindings.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
  }

  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final CreateAccountActivityModule module;

    public ProvideContextProvidesAdapter(CreateAccountActivityModule module) {
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", false, "com.selvito.presenter.login.account.CreateAccountActivityModule", "provideContext");
      this.module = module;
      // Library bindings are not reported when nothing in the graph uses them.
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.provideContext();
    }

  }

  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity> implements Provider<Activity> {
    private final CreateAccountActivityModule module;

    public ProvideActivityProvidesAdapter(CreateAccountActivityModule module) {
      super("android.app.Activity", false, "com.selvito.presenter.login.account.CreateAccountActivityModule", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Activity get() {
      return module.provideActivity();
    }

  }
}

/*
 * Registers WebActivityModule with Dagger's graph. The constructor declares WebActivity as
 * injectable, includes ActivityModule and passes the module's flags. getBindings adds one binding
 * for the activity as a ForActivity-qualified Context and one for it as an Activity. Each
 * binding's get calls the module method of the same name, so both hand out the module's
 * WebActivity.
 */
package com.selvito.presenter.web;

import android.app.Activity;
import android.content.Context;

import com.selvito.presenter.base.ActivityModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class WebActivityModule$$ModuleAdapter extends ModuleAdapter<WebActivityModule> {
  private static final String[] INJECTS = {
      "members/com.selvito.presenter.web.WebActivity",
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
      ActivityModule.class,
  };

  public WebActivityModule$$ModuleAdapter() {
    // The flags are overrides, complete and library, in that order, and the final true mirrors
    // library = true on the module.
    super(WebActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, WebActivityModule module) {
    // A qualified key puts the annotation before the slash, so only injection sites asking for an
    // @ForActivity Context receive this binding.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
  }

  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity>  implements Provider<Activity> {
    private final WebActivityModule module;

    public ProvideActivityProvidesAdapter(WebActivityModule module) {
      super("android.app.Activity", false, "com.selvito.presenter.web.WebActivityModule", "provideActivity");
      this.module = module;
      // A library binding may go unused without the graph reporting it.
      setLibrary(true);
    }

    @Override
    public Activity get() {
      return module.provideActivity();
    }
  }

  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context>  implements Provider<Context> {
    private final WebActivityModule module;

    public ProvideContextProvidesAdapter(WebActivityModule module) {
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", false, "com.selvito.presenter.web.WebActivityModule", "provideContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.provideContext();
    }
  }
}

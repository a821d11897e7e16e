/*
 * Registers ShareActivityModule with a Dagger 1 object graph. It declares the members key the
 * module injects and the modules it includes. It also adds one provides binding for each of the
 * module's four provider methods, and each binding's get calls the matching module method. Keys
 * are strings made of a type name with an optional qualifier prefix, and they must match the keys
 * that injection sites request.
 */
package com.selvito.presenter.post.share;

import android.app.Activity;
import android.content.Context;

import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.base.post.UpListener;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class ShareActivityModule$$ModuleAdapter extends ModuleAdapter<ShareActivityModule> {
  /**
   * This members key makes ShareActivity a type the graph built from this module can inject.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.post.share.ShareActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = {};
  /**
   * ActivityModule's bindings are added to the graph together with this module's.
   */
  private static final Class<?>[] INCLUDES = {
    ActivityModule.class,
  };

  public ShareActivityModule$$ModuleAdapter() {
    // The flags mean no override of other bindings, that the module plus its includes must satisfy
    // every dependency, and library mode, so bindings that nothing uses are not reported.
    super(ShareActivityModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        true /*complete*/,
        true /*library*/);
  }

  @Override
  public void getBindings(BindingsGroup map, ShareActivityModule module) {
    // The ForActivity qualifier is part of the key, so a request for the activity context binds
    // here and not to another Context binding.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.base.post.UpListener", new ProvideUpListenerProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.post.share.ShareActivityResult", new ProvideShareActivityResultProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
  }

  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity>
      implements Provider<Activity> {
    private final ShareActivityModule module;

    public ProvideActivityProvidesAdapter(ShareActivityModule module) {
      // The arguments are the key, the singleton flag (off), and the module class and method names
      // used to describe the binding; setLibrary matches the module's library setting.
      super("android.app.Activity", false, "com.selvito.presenter.post.share.ShareActivityModule", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Activity get() {
      // Delegates on every call, so it always returns the module's activity.
      return module.provideActivity();
    }
  }

  public static final class ProvideShareActivityResultProvidesAdapter extends ProvidesBinding<ShareActivityResult>
      implements Provider<ShareActivityResult> {
    private final ShareActivityModule module;

    public ProvideShareActivityResultProvidesAdapter(ShareActivityModule module) {
      super("com.selvito.presenter.post.share.ShareActivityResult", false, "com.selvito.presenter.post.share.ShareActivityModule", "provideShareActivityResult");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ShareActivityResult get() {
      // Returns the same activity, seen through the ShareActivityResult interface.
      return module.provideShareActivityResult();
    }
  }

  public static final class ProvideUpListenerProvidesAdapter extends ProvidesBinding<UpListener>
      implements Provider<UpListener> {
    private final ShareActivityModule module;

    public ProvideUpListenerProvidesAdapter(ShareActivityModule module) {
      super("com.selvito.presenter.base.post.UpListener", false, "com.selvito.presenter.post.share.ShareActivityModule", "provideUpListener");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public UpListener get() {
      // Returns the same activity, seen through the UpListener interface.
      return module.provideUpListener();
    }
  }

  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final ShareActivityModule module;

    public ProvideContextProvidesAdapter(ShareActivityModule module) {
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", false, "com.selvito.presenter.post.share.ShareActivityModule", "provideContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.provideContext();
    }
  }
}

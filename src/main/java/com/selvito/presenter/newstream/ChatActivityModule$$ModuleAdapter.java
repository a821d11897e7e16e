/*
 * Wires ChatActivityModule into the Dagger 1 graph. The constructor records that the module serves
 * members injection of ChatActivity and includes ActivityModule. getBindings contributes three
 * provides bindings, each a small adapter whose get() calls one method of the module instance. All
 * three hand out the same ChatActivity under different keys.
 */
package com.selvito.presenter.newstream;

import android.app.Activity;
import android.content.Context;

import com.selvito.presenter.base.ActivityModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class ChatActivityModule$$ModuleAdapter extends ModuleAdapter<ChatActivityModule> {
  /**
   * Members key, requesting field injection into ChatActivity.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.newstream.ChatActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = { ActivityModule.class };

  public ChatActivityModule$$ModuleAdapter() {
    // The final flag, library true, matches library = true on the module, which lets these
    // bindings go unused without the graph being rejected.
    super(ChatActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, ChatActivityModule module) {
    // The ForActivity qualifier precedes the slash in the key, so only dependencies annotated
    // @ForActivity Context resolve here, not plain Context.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
    // The key is the interface name, so anything asking for NavUpClickListener receives the
    // activity.
    map.contributeProvidesBinding("com.selvito.presenter.newstream.NavUpClickListener", new ProvideNavStreamUpClickListenerProvidesAdapter(module));
  }
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final ChatActivityModule module;

    public ProvideContextProvidesAdapter(ChatActivityModule module) {
      // Not a singleton: get() calls provideContext each time, and that method returns the same
      // stored activity on every call.
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", false, "com.selvito.presenter.newstream.ChatActivityModule", "provideContext");
      this.module = module;
      // Marked as a library binding, consistent with the module-wide library flag.
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.provideContext();
    }
  }
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity>
      implements Provider<Activity> {
    private final ChatActivityModule module;

    public ProvideActivityProvidesAdapter(ChatActivityModule module) {
      super("android.app.Activity", false, "com.selvito.presenter.newstream.ChatActivityModule", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Activity get() {
      return module.provideActivity();
    }
  }
  public static final class ProvideNavStreamUpClickListenerProvidesAdapter extends ProvidesBinding<NavUpClickListener>
      implements Provider<NavUpClickListener> {
    private final ChatActivityModule module;

    public ProvideNavStreamUpClickListenerProvidesAdapter(ChatActivityModule module) {
      super("com.selvito.presenter.newstream.NavUpClickListener", false, "com.selvito.presenter.newstream.ChatActivityModule", "provideNavStreamUpClickListener");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public NavUpClickListener get() {
      return module.provideNavStreamUpClickListener();
    }
  }
}

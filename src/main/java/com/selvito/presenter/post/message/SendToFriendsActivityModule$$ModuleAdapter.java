/*
 * Registers with the dependency graph the four objects SendToFriendsActivityModule provides, each
 * under a string key made of an optional qualifier and a type name. getBindings hands the graph
 * one binding per key, and each binding's get simply calls the matching module method. Every
 * request therefore returns whatever that method returns, which here is always the activity held
 * by the module. The constructor declares which class may be member-injected and which module is
 * included.
 */
package com.selvito.presenter.post.message;

import android.app.Activity;
import android.content.Context;

import com.selvito.presenter.base.ActivityModule;
import com.selvito.presenter.base.post.UpListener;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class SendToFriendsActivityModule$$ModuleAdapter extends ModuleAdapter<SendToFriendsActivityModule> {
  /**
   * The members/ prefix marks a key for field injection into SendToFriendsActivity, as opposed to
   * a value the module provides.
   */
  private static final String[] INJECTS = { "members/com.selvito.presenter.post.message.SendToFriendsActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { ActivityModule.class, };

  public SendToFriendsActivityModule$$ModuleAdapter() {
    // The last argument, true, matches library = true on the module annotation.
    super(com.selvito.presenter.post.message.SendToFriendsActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true /*overrides*/, true /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, SendToFriendsActivityModule module) {
    // The ForActivity qualifier is part of the key, so this Context binding stays separate from
    // any unqualified Context elsewhere in the graph.
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.presenter.base.post.UpListener", new ProvideUpListenerProvidesAdapter(module));
    // The $ in the key is the binary name of the nested listener interface; requests for
    // SendToFriendsFragment.SentToFriendsListener resolve to this entry.
    map.contributeProvidesBinding("com.selvito.presenter.post.message.SendToFriendsFragment$SentToFriendsListener", new ProvideSentToFriendsListenerProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Activity", new ProvideActivityProvidesAdapter(module));
  }

  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Activity> implements Provider<Activity> {
    private final SendToFriendsActivityModule module;

    public ProvideActivityProvidesAdapter(SendToFriendsActivityModule module) {
      // Besides the key, the constructor records the module class and method name, which describe
      // where this binding comes from; lookups match on the key alone.
      super("android.app.Activity", false, "com.selvito.presenter.post.message.SendToFriendsActivityModule", "provideActivity");
      this.module = module;
      // Marking the binding as library exempts it from the graph's check for bindings that nothing
      // injects.
      setLibrary(true);
    }

    @Override public Activity get() {
      // No caching happens here; each call asks the module again, which returns the same activity
      // instance every time.
      return module.provideActivity();
    }
  }

  public static final class ProvideSentToFriendsListenerProvidesAdapter extends ProvidesBinding<SendToFriendsFragment.SentToFriendsListener> implements Provider<SendToFriendsFragment.SentToFriendsListener> {
    private final SendToFriendsActivityModule module;

    public ProvideSentToFriendsListenerProvidesAdapter(SendToFriendsActivityModule module) {
      super("com.selvito.presenter.post.message.SendToFriendsFragment$SentToFriendsListener", false, "com.selvito.presenter.post.message.SendToFriendsActivityModule", "provideSentToFriendsListener");
      this.module = module;
      setLibrary(true);
    }

    @Override public SendToFriendsFragment.SentToFriendsListener get() {
      return module.provideSentToFriendsListener();
    }
  }

  public static final class ProvideUpListenerProvidesAdapter extends ProvidesBinding<UpListener> implements Provider<UpListener> {
    private final SendToFriendsActivityModule module;

    public ProvideUpListenerProvidesAdapter(SendToFriendsActivityModule module) {
      super("com.selvito.presenter.base.post.UpListener", false, "com.selvito.presenter.post.message.SendToFriendsActivityModule", "provideUpListener");
      this.module = module;
      setLibrary(true);
    }

    @Override public UpListener get() {
      return module.provideUpListener();
    }
  }

  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final SendToFriendsActivityModule module;

    public ProvideContextProvidesAdapter(SendToFriendsActivityModule module) {
      super("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", false, "com.selvito.presenter.post.message.SendToFriendsActivityModule", "provideContext");
      this.module = module;
      setLibrary(true);
    }

    @Override public Context get() {
      return module.provideContext();
    }
  }
}

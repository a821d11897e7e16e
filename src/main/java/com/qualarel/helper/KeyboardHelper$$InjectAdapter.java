package com.qualarel.helper;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder<KeyboardHelper>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the constructor of {@code com.qualarel.helper.KeyboardHelper}</li>
 * <li>Injecting the members of {@code com.qualarel.helper.KeyboardHelper}</li>
 * <li>Wiring scopes and qualifiers</li>
 * </ul>
 * <p/>
 * This code is generated; do not modify it directly.
 */
public final class KeyboardHelper$$InjectAdapter extends Binding<KeyboardHelper> implements Provider<KeyboardHelper> {
  private Binding<Context> context;

  public KeyboardHelper$$InjectAdapter() {
    super("com.qualarel.helper.KeyboardHelper", "members/com.qualarel.helper.KeyboardHelper", false, KeyboardHelper.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key must carry the ForActivity qualifier exactly as on the constructor parameter. A
    // plain Context key would resolve a different binding.
    context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", KeyboardHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Registering context as a get dependency lets the graph check it is bound before get() is
    // ever called.
    getBindings.add(context);
  }

  @Override
  public KeyboardHelper get() {
    // context is set only in attach, so this must not run before linking.
    KeyboardHelper result = new KeyboardHelper(context.get());
    return result;
  }

}

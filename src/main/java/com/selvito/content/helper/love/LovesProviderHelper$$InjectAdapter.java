package com.selvito.content.helper.love;

import com.selvito.content.AppPreferences;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<LovesProviderHelper>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the LovesProviderHelper constructor</li>
 * </ul>
 *
 *
 */
public final class LovesProviderHelper$$InjectAdapter extends Binding<LovesProviderHelper> implements Provider<LovesProviderHelper> {
  private Binding<AppPreferences> appPreferences;

  public LovesProviderHelper$$InjectAdapter() {
    // Not a singleton: each get() builds a new helper with its own Gson.
    super("com.selvito.content.helper.love.LovesProviderHelper", "members/com.selvito.content.helper.love.LovesProviderHelper", false, LovesProviderHelper.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // The key is unqualified, so it must match a plain AppPreferences binding.
    appPreferences = (Binding<AppPreferences>) linker.requestBinding("com.selvito.content.AppPreferences", LovesProviderHelper.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graphs.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor dependency, hence getBindings and not injectMembersBindings.
    getBindings.add(appPreferences);
  }

  /**
   * Returns the fully-injected instance.
   *
   * @return a non-null value.
   */
  @Override public LovesProviderHelper get() {
    LovesProviderHelper result = new LovesProviderHelper(appPreferences.get());
    return result;
  }

}

/*
 * Describes CreateStackFragmentModule to the graph: it has no includes and no provides methods,
 * allows members injection of CreateStackFragment, and can be built by newModule.
 */
package com.selvito.presenter.main.mystacks;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for {@link CreateStackFragmentModule}.
 */
public final class CreateStackFragmentModule$$ModuleAdapter extends ModuleAdapter<CreateStackFragmentModule> {
  private static final String[] INJECTS = { "members/com.selvito.presenter.main.mystacks.CreateStackFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {
  };

  public CreateStackFragmentModule$$ModuleAdapter() {
    super(CreateStackFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  /**
   * Lets the graph create the module itself, since the module has no constructor arguments.
   */
  @Override public CreateStackFragmentModule newModule() {
    return new CreateStackFragmentModule();
  }
}

package com.selvito.presenter.base.header;

import com.selvito.presenter.base.HeaderHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that provides {@code OffsetFragmentHelper} instances.
 */
public final class OffsetFragmentHelper$$InjectAdapter extends Binding<OffsetFragmentHelper>
    implements Provider<OffsetFragmentHelper> {
  private Binding<HeaderHelper.Dimensions> dimensions;
  private Binding<OffsetFragmentManager> observer;

  /**
   * Creates a binding for {@code OffsetFragmentHelper}.
   */
  public OffsetFragmentHelper$$InjectAdapter() {
    // These key strings must match what other bindings request; moving or renaming the class means
    // changing them here.
    super("com.selvito.presenter.base.header.OffsetFragmentHelper", "members/com.selvito.presenter.base.header.OffsetFragmentHelper", false, OffsetFragmentHelper.class);
  }

  /**
   * Requests the bindings this binding depends on from the linker.
   */
  @Override
  public void attach(Linker linker) {
    // The key uses the binary name, with $ for the nested Dimensions type.
    dimensions = (Binding<HeaderHelper.Dimensions>) linker.requestBinding("com.selvito.presenter.base.HeaderHelper$Dimensions", OffsetFragmentHelper.class, getClass().getClassLoader());
    observer = (Binding<OffsetFragmentManager>) linker.requestBinding("com.selvito.presenter.base.header.OffsetFragmentManager", OffsetFragmentHelper.class, getClass().getClassLoader());
  }

  /**
   * Adds the binding's dependencies to the given sets.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The members set stays empty because OffsetFragmentHelper has neither injected fields nor an
    // injected supertype.
    getBindings.add(dimensions);
    getBindings.add(observer);
  }

  /**
   * Returns a new instance of {@code OffsetFragmentHelper}.
   */
  @Override
  public OffsetFragmentHelper get() {
    // No members injection follows construction.
    OffsetFragmentHelper result = new OffsetFragmentHelper(dimensions.get(), observer.get());
    return result;
  }

}

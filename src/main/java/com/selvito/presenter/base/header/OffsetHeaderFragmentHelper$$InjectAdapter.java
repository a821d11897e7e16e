package com.selvito.presenter.base.header;

import com.selvito.presenter.base.HeaderHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that provides {@code OffsetHeaderFragmentHelper} instances.
 */
public final class OffsetHeaderFragmentHelper$$InjectAdapter extends Binding<OffsetHeaderFragmentHelper>
    implements Provider<OffsetHeaderFragmentHelper> {
  private Binding<HeaderHelper.Dimensions> dimensions;
  private Binding<OffsetFragmentManager> observer;

  /**
   * Creates a binding for {@code OffsetHeaderFragmentHelper}.
   */
  public OffsetHeaderFragmentHelper$$InjectAdapter() {
    // These key strings must match what other bindings request; moving or renaming the class means
    // changing them here.
    super("com.selvito.presenter.base.header.OffsetHeaderFragmentHelper", "members/com.selvito.presenter.base.header.OffsetHeaderFragmentHelper", false, OffsetHeaderFragmentHelper.class);
  }

  /**
   * Requests the bindings this binding depends on from the linker.
   */
  @Override
  public void attach(Linker linker) {
    // The key uses the binary name, with $ for the nested Dimensions type.
    dimensions = (Binding<HeaderHelper.Dimensions>) linker.requestBinding("com.selvito.presenter.base.HeaderHelper$Dimensions", OffsetHeaderFragmentHelper.class, getClass().getClassLoader());
    observer = (Binding<OffsetFragmentManager>) linker.requestBinding("com.selvito.presenter.base.header.OffsetFragmentManager", OffsetHeaderFragmentHelper.class, getClass().getClassLoader());
  }

  /**
   * Adds the binding's dependencies to the given sets.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The members set stays empty because OffsetHeaderFragmentHelper has neither injected fields
    // nor an injected supertype.
    getBindings.add(dimensions);
    getBindings.add(observer);
  }

  /**
   * Returns a new instance of {@code OffsetHeaderFragmentHelper}.
   */
  @Override
  public OffsetHeaderFragmentHelper get() {
    // No members injection follows construction.
    OffsetHeaderFragmentHelper result = new OffsetHeaderFragmentHelper(dimensions.get(), observer.get());
    return result;
  }

}

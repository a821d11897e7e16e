/*
 * Supplies HeaderHelper instances to Dagger by constructor injection. attach resolves the
 * Dimensions binding by its nested-class key, and getDependencies reports that binding for
 * linking. get builds a new HeaderHelper from the Dimensions value on each call, so attach must
 * run before it.
 */
package com.selvito.presenter.base;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<HeaderHelper>} implementation which satisfies
 * JIT bindings using constructor injection.
 */
public final class HeaderHelper$$InjectAdapter extends Binding<HeaderHelper>
    implements Provider<HeaderHelper>
{
  private Binding<HeaderHelper.Dimensions> dimensions;

  public HeaderHelper$$InjectAdapter()
  {
    super("com.selvito.presenter.base.HeaderHelper", "members/com.selvito.presenter.base.HeaderHelper", false, HeaderHelper.class);
  }

  @Override
  public void attach(Linker linker)
  {
    // The dollar sign is the binary-name form of the nested Dimensions interface.
    dimensions = (Binding<HeaderHelper.Dimensions>)linker.requestBinding("com.selvito.presenter.base.HeaderHelper$Dimensions", HeaderHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    getBindings.add(dimensions);
  }

  @Override
  public HeaderHelper get()
  {
    HeaderHelper result = new HeaderHelper(dimensions.get());
    return result;
  }

}

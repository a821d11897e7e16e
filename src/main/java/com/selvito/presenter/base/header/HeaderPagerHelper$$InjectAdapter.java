package com.selvito.presenter.base.header;

import android.support.v4.app.FragmentManager;

import com.selvito.presenter.base.HeaderHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that provides {@code HeaderPagerHelper} instances and injects their members.
 */
public final class HeaderPagerHelper$$InjectAdapter extends Binding<HeaderPagerHelper>
    implements Provider<HeaderPagerHelper>, MembersInjector<HeaderPagerHelper> {
  private Binding<FragmentManager> fragmentManager;
  private Binding<HeaderHelper.Dimensions> dimensions;
  /**
   * Covers members declared on HeaderHelper; HeaderPagerHelper itself declares no injected fields
   * or methods.
   */
  private Binding<HeaderHelper> supertype;

  /**
   * Creates a binding for {@code HeaderPagerHelper}.
   */
  public HeaderPagerHelper$$InjectAdapter() {
    // These key strings must match what other bindings request; moving or renaming the class means
    // changing them here.
    super("com.selvito.presenter.base.header.HeaderPagerHelper", "members/com.selvito.presenter.base.header.HeaderPagerHelper", false, HeaderPagerHelper.class);
  }

  /**
   * Requests the bindings this binding depends on from the linker.
   */
  @Override
  public void attach(Linker linker) {
    fragmentManager = (Binding<FragmentManager>) linker.requestBinding("android.support.v4.app.FragmentManager", HeaderPagerHelper.class, getClass().getClassLoader());
    dimensions = (Binding<HeaderHelper.Dimensions>) linker.requestBinding("com.selvito.presenter.base.HeaderHelper$Dimensions", HeaderPagerHelper.class, getClass().getClassLoader());
    // Requests HeaderHelper's members binding, so that injectMembers also fills members declared
    // on the superclass.
    supertype = (Binding<HeaderHelper>) linker.requestBinding("members/com.selvito.presenter.base.HeaderHelper", HeaderPagerHelper.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the binding's dependencies to the given sets.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(fragmentManager);
    getBindings.add(dimensions);
    // The supertype goes only into the members set because it is used to inject members, never to
    // construct an instance.
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a new, fully injected instance of {@code HeaderPagerHelper}.
   */
  @Override
  public HeaderPagerHelper get() {
    // Constructor dependencies are resolved first and members are injected after construction, so
    // the constructor cannot rely on injected superclass fields.
    HeaderPagerHelper result = new HeaderPagerHelper(fragmentManager.get(), dimensions.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} fields and methods in the provided
   * instance, and any inherited from its supertypes. Does not inject
   * injectable fields and methods in any subtypes.
   */
  @Override
  public void injectMembers(HeaderPagerHelper object) {
    supertype.injectMembers(object);
  }

}

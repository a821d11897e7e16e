package com.selvito.presenter.base.post;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<T>} implementation which satisfies a Dagger dependency by
 * injecting a value with fields.
 */
public final class RelativeDateHelper$$InjectAdapter extends Binding<RelativeDateHelper> implements Provider<RelativeDateHelper>, MembersInjector<RelativeDateHelper> {
  /**
   * Stays null until attach resolves it; calling injectMembers or get before attach throws
   * NullPointerException.
   */
  private Binding<Context> mContext;

  public RelativeDateHelper$$InjectAdapter() {
    // false marks the binding as not singleton, so each get() returns a new helper.
    super("com.selvito.presenter.base.post.RelativeDateHelper", "members/com.selvito.presenter.base.post.RelativeDateHelper", false, RelativeDateHelper.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // Requires the ForActivity-qualified Context; the key string must match that qualifier
    // exactly.
    mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", RelativeDateHelper.class, getClass().getClassLoader());
  }

  /**
   * Used internally to get dependencies of a Binding as Class-Binding pairs.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mContext);
  }

  /**
   * Injects the fields on the specified instance.
   */
  @Override
  public void injectMembers(RelativeDateHelper object) {
    // Assigns the package-private field directly, so that field must stay non-private.
    object.mContext = mContext.get();
  }

  /**
   * Returns a newly-created instance satisfying the declared dependencies of this
   * binding, with its individual members further injected.
   */
  @Override
  public RelativeDateHelper get() {
    RelativeDateHelper result = new RelativeDateHelper();
    injectMembers(result);
    return result;
  }

}

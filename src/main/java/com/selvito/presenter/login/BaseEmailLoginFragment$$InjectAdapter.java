/*
 * Performs Dagger field injection into an existing BaseEmailLoginFragment through the runtime
 * binding API. attach looks up each dependency by its string key and getDependencies reports those
 * bindings to the graph. injectMembers then fills the fragment's own fields and delegates to the
 * ApiLoaderFragment members binding. attach must run before injectMembers, because the binding
 * fields stay null until then.
 */
package com.selvito.presenter.login;

import android.content.Context;

import com.qualarel.helper.EditorActionImeHelper;
import com.selvito.presenter.base.ApiLoaderFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A Dagger members injector for {@link com.selvito.presenter.login.BaseEmailLoginFragment}.
 */
public final class BaseEmailLoginFragment$$InjectAdapter extends Binding<BaseEmailLoginFragment> implements MembersInjector<BaseEmailLoginFragment> {
  private Binding<Context> mContext;
  private Binding<EditorActionImeHelper> mEditorActionImeHelper;
  private Binding<ApiLoaderFragment> supertype;

  public BaseEmailLoginFragment$$InjectAdapter() {
    // Only a members key is passed, with no provide key, so this binding injects instances created
    // elsewhere rather than constructing new ones.
    super(null, "members/com.selvito.presenter.login.BaseEmailLoginFragment", false, BaseEmailLoginFragment.class);
  }

  /**
   * Used internally by Dagger to fetch dependencies from the components managed by ObjectGraph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // The key carries the ForActivity qualifier, so it matches only a Context bound under that
    // qualifier, such as the one LoginActivityModule contributes, and not an unqualified Context.
    mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", BaseEmailLoginFragment.class, getClass().getClassLoader());
    mEditorActionImeHelper = (Binding<EditorActionImeHelper>) linker.requestBinding("com.qualarel.helper.EditorActionImeHelper", BaseEmailLoginFragment.class, getClass().getClassLoader());
    // The supertype's members binding is linked as well, so ApiLoaderFragment's own injected
    // fields get filled through this adapter.
    supertype = (Binding<ApiLoaderFragment>) linker.requestBinding("members/com.selvito.presenter.base.ApiLoaderFragment", BaseEmailLoginFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally by Dagger to fetch additional bindings for the component dependencies managed by ObjectGraph.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are members-injection dependencies; nothing is needed for a get call because this
    // binding never constructs a fragment.
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mEditorActionImeHelper);
    injectMembersBindings.add(supertype);
  }

  @Override public void injectMembers(BaseEmailLoginFragment object) {
    object.mContext = mContext.get();
    object.mEditorActionImeHelper = mEditorActionImeHelper.get();
    // Own fields are set first, then the superclass's fields through its binding.
    supertype.injectMembers(object);
  }

}

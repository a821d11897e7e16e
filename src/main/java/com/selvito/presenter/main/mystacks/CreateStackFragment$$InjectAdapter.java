package com.selvito.presenter.main.mystacks;

import com.qualarel.helper.EditorActionImeHelper;
import com.selvito.api.async.UserStacksCreateExecutorManager;
import com.selvito.helper.analytics.Analytics;
import com.selvito.presenter.base.BaseDialogFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<CreateStackFragment>} implementation which satisfies
 * dependencies, injects fields and methods and invokes methods marked for
 * injection for instances of CreateStackFragment. This binding also acts as
 * a {@code Provider<CreateStackFragment>} implementation which can then be reused by all
 * resulting object graphs without re-performing reflection.
 */
public final class CreateStackFragment$$InjectAdapter extends Binding<CreateStackFragment>
    implements Provider<CreateStackFragment>, MembersInjector<CreateStackFragment> {
  private Binding<Provider<UserStacksCreateExecutorManager>> mUserStacksCreateExecutorManagerProvider;
  private Binding<EditorActionImeHelper> mEditorActionImeHelper;
  private Binding<Analytics> mAnalytics;
  private Binding<BaseDialogFragment> supertype;

  public CreateStackFragment$$InjectAdapter() {
    // Provide key is the class name, members key the "members/" form; false means each get()
    // builds a new fragment.
    super("com.selvito.presenter.main.mystacks.CreateStackFragment", "members/com.selvito.presenter.main.mystacks.CreateStackFragment", false, CreateStackFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // A Provider rather than the manager itself lets the fragment take a new manager for every
    // create request.
    mUserStacksCreateExecutorManagerProvider = (Binding<Provider<UserStacksCreateExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.UserStacksCreateExecutorManager>", CreateStackFragment.class, getClass().getClassLoader());
    mEditorActionImeHelper = (Binding<EditorActionImeHelper>) linker.requestBinding("com.qualarel.helper.EditorActionImeHelper", CreateStackFragment.class, getClass().getClassLoader());
    mAnalytics = (Binding<Analytics>) linker.requestBinding("com.selvito.helper.analytics.Analytics", CreateStackFragment.class, getClass().getClassLoader());
    // The base class is linked for members injection without being required to declare injected
    // fields of its own.
    supertype = (Binding<BaseDialogFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseDialogFragment", CreateStackFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally, obtain dependency bindings for this binding and
   * attaches them as required.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All dependencies are members dependencies, since the constructor takes no arguments.
    injectMembersBindings.add(mUserStacksCreateExecutorManagerProvider);
    injectMembersBindings.add(mEditorActionImeHelper);
    injectMembersBindings.add(mAnalytics);
    injectMembersBindings.add(supertype);
  }

  /**
   * Provides an instance of CreateStackFragment with its dependencies injected.
   */
  @Override public CreateStackFragment get() {
    // Built with the no-argument constructor, then injected the same way as an existing fragment.
    CreateStackFragment result = new CreateStackFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields and methods of {@code object}.
   */
  @Override public void injectMembers(CreateStackFragment object) {
    object.mUserStacksCreateExecutorManagerProvider = mUserStacksCreateExecutorManagerProvider.get();
    object.mEditorActionImeHelper = mEditorActionImeHelper.get();
    object.mAnalytics = mAnalytics.get();
    // Base class fields are injected after this class's own fields.
    supertype.injectMembers(object);
  }

}

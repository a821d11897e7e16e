package com.selvito.presenter.message;

import com.selvito.content.task.base.DialogHelper;
import com.selvito.presenter.base.BaseDialogFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder<MessageDialogFragment>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the dependencies of {@code MessageDialogFragment} when constructing
 * an instance.
 * <li>Injecting the fields and methods of {@code MessageDialogFragment}.
 * </ul>
 */
public final class MessageDialogFragment$$InjectAdapter extends Binding<MessageDialogFragment> implements Provider<MessageDialogFragment>, MembersInjector<MessageDialogFragment> {
  /**
   * Resolved in attach and read in injectMembers.
   */
  private Binding<DialogHelper> mDialogHelper;
  private Binding<BaseDialogFragment> supertype;

  public MessageDialogFragment$$InjectAdapter() {
    // false means not a singleton, so every get returns a new fragment.
    super("com.selvito.presenter.message.MessageDialogFragment", "members/com.selvito.presenter.message.MessageDialogFragment", false, MessageDialogFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mDialogHelper = (Binding<DialogHelper>) linker.requestBinding("com.selvito.content.task.base.DialogHelper", MessageDialogFragment.class, getClass().getClassLoader());
    // Requests the base class's member injection. The trailing false and true allow that class to
    // have no injected fields.
    supertype = (Binding<BaseDialogFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseDialogFragment", MessageDialogFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the bindings needed for member injection to {@code injectMembersBindings}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are needed only for member injection, since the constructor takes no
    // arguments.
    injectMembersBindings.add(mDialogHelper);
    injectMembersBindings.add(supertype);
  }

  /**
   * Creates a new instance and injects its members.
   */
  @Override
  public MessageDialogFragment get() {
    MessageDialogFragment result = new MessageDialogFragment();
    // The fragment is built with its no-argument constructor, then injected.
    injectMembers(result);
    return result;
  }

  /**
   * Contribute any injections.  {@code get()} behavior excluded
   * @param object object to be injected.
   */
  @Override
  public void injectMembers(MessageDialogFragment object) {
    object.mDialogHelper = mDialogHelper.get();
    // mDialogHelper is set before the base class's fields.
    supertype.injectMembers(object);
  }
}

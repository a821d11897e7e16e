package com.selvito.presenter.login;

import com.qualarel.helper.EditorActionImeHelper;
import com.selvito.content.helper.LoginHelper;
import com.selvito.presenter.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A per-type adapter for {@link PasswordRecoveryActivity}. This adapter both
 * performs dependency injection and satisfies {@code Provider<T>} requests for
 * {@code PasswordRecoveryActivity}.
 */
public final class PasswordRecoveryActivity$$InjectAdapter extends Binding<PasswordRecoveryActivity>
	implements Provider<PasswordRecoveryActivity>, MembersInjector<PasswordRecoveryActivity> {
  private Binding<Provider<PasswordRecoveryActivity.PasswordRecoveryAsyncTask>> mPasswordRecoveryAsyncTaskProvider;
  private Binding<LoginHelper> mLoginHelper;
  private Binding<EditorActionImeHelper> mEditorActionImeHelper;
  private Binding<BaseActivity> supertype;

  /**
   * Creates a binding for dependency injection and {@code Provider<PasswordRecoveryActivity>} support by defining the binding's key and associating it
   * with this injection adapter. <strong>Do not use directly.</strong>
   */
  public PasswordRecoveryActivity$$InjectAdapter() {
    // The arguments are the provider key, the members key, singleton = false, and the class that
    // requires this binding.
    super("com.selvito.presenter.login.PasswordRecoveryActivity", "members/com.selvito.presenter.login.PasswordRecoveryActivity", false, PasswordRecoveryActivity.class);
  }

  /**
   * Links dependency bindings into the <i>Linker</i> for Dependency Injection. This is called in a second phase after the constructor is called.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    mPasswordRecoveryAsyncTaskProvider = (Binding<Provider<PasswordRecoveryActivity.PasswordRecoveryAsyncTask>>)linker.requestBinding("javax.inject.Provider<com.selvito.presenter.login.PasswordRecoveryActivity$PasswordRecoveryAsyncTask>", PasswordRecoveryActivity.class, getClass().getClassLoader());
    mLoginHelper = (Binding<LoginHelper>)linker.requestBinding("com.selvito.content.helper.LoginHelper", PasswordRecoveryActivity.class, getClass().getClassLoader());
    mEditorActionImeHelper = (Binding<EditorActionImeHelper>)linker.requestBinding("com.qualarel.helper.EditorActionImeHelper", PasswordRecoveryActivity.class, getClass().getClassLoader());
    // This is a members-only key for the superclass. The flags say the superclass need not have
    // injections of its own and is a library binding.
    supertype = (Binding<BaseActivity>)linker.requestBinding("members/com.selvito.presenter.base.BaseActivity", PasswordRecoveryActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds all dependency bindings of the injected members to the binding set.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four bindings go only into the members set. get() uses the no-argument constructor, so
    // there are no constructor dependencies.
    injectMembersBindings.add(mPasswordRecoveryAsyncTaskProvider);
    injectMembersBindings.add(mLoginHelper);
    injectMembersBindings.add(mEditorActionImeHelper);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully-injected {@code @Injected} instance.
   */
  @Override public PasswordRecoveryActivity get() {
    // No constructor injection: the object is created bare and then filled in field by field.
    PasswordRecoveryActivity result = new PasswordRecoveryActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields of {@code object}, then lets the
   * supertype binding inject the superclass members.
   */
  @Override public void injectMembers(PasswordRecoveryActivity object) {
    // This field receives a Provider, not a task. Tasks are created later, one per submit.
    object.mPasswordRecoveryAsyncTaskProvider = mPasswordRecoveryAsyncTaskProvider.get();
    object.mLoginHelper = mLoginHelper.get();
    object.mEditorActionImeHelper = mEditorActionImeHelper.get();
    // The superclass fields are injected after this class's own fields.
    supertype.injectMembers(object);
  }
}

package com.selvito.presenter.login;

import android.content.Context;

import com.qualarel.helper.EditorActionImeHelper;
import com.selvito.presenter.base.BaseDialogFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class LoginResetPasswordFragment$$InjectAdapter extends Binding<LoginResetPasswordFragment> implements Provider<LoginResetPasswordFragment>, MembersInjector<LoginResetPasswordFragment> {
  private Binding<EditorActionImeHelper> mEditorActionImeHelper;
  private Binding<Context> mContext;
  private Binding<Provider<LoginResetPasswordFragment.ResetPasswordAsyncTask>> mResetPasswordAsyncTaskProvider;
  private Binding<BaseDialogFragment> supertype;

  public LoginResetPasswordFragment$$InjectAdapter() {
    super("com.selvito.presenter.login.LoginResetPasswordFragment", "members/com.selvito.presenter.login.LoginResetPasswordFragment", NOT_SINGLETON, LoginResetPasswordFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mEditorActionImeHelper = (Binding<EditorActionImeHelper>) linker.requestBinding("com.qualarel.helper.EditorActionImeHelper", LoginResetPasswordFragment.class, getClass().getClassLoader());
    // The key includes the ForActivity qualifier, so only a Context bound with that qualifier
    // satisfies it.
    mContext = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", LoginResetPasswordFragment.class, getClass().getClassLoader());
    // Requests a Provider rather than a single task, so each get() on it in the fragment yields a
    // separate task.
    mResetPasswordAsyncTaskProvider = (Binding<Provider<LoginResetPasswordFragment.ResetPasswordAsyncTask>>) linker.requestBinding("javax.inject.Provider<com.selvito.presenter.login.LoginResetPasswordFragment$ResetPasswordAsyncTask>", LoginResetPasswordFragment.class, getClass().getClassLoader());
    // The supertype binding may have no injections and counts as library, so a base class without
    // @Inject members does not fail the graph.
    supertype = (Binding<BaseDialogFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseDialogFragment", LoginResetPasswordFragment.class, getClass().getClassLoader(), /* mustHaveInjections */ false, /* library */ true);
  }

  /**
   * Used internally to collect dependencies of this and all transitive dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mEditorActionImeHelper);
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mResetPasswordAsyncTaskProvider);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns an instance of {@code com.selvito.presenter.login.LoginResetPasswordFragment}.
   * <p/>
   * This implementation returns a new or
   * injected instance each time it is invoked, although each injected instance
   * is typically distinct. In dependency injection terminology this is called
   * "unscoped".
   */
  @Override
  public LoginResetPasswordFragment get() {
    LoginResetPasswordFragment result = new LoginResetPasswordFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields and methods in the
   * given instance, as well as any supertypes.
   */
  @Override
  public void injectMembers(LoginResetPasswordFragment object) {
    // attach must have run first; before that, the bindings are null.
    object.mEditorActionImeHelper = mEditorActionImeHelper.get();
    object.mContext = mContext.get();
    object.mResetPasswordAsyncTaskProvider = mResetPasswordAsyncTaskProvider.get();
    // Superclass members are injected after this class's own fields.
    supertype.injectMembers(object);
  }

}

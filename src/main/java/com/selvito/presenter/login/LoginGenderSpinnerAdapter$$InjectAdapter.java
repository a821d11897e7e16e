/*
 * Dagger binding for LoginGenderSpinnerAdapter, which has no injected fields of its own. get calls
 * the @Inject constructor and then injectMembers. injectMembers only delegates to the
 * GenderSpinnerAdapter members binding obtained in attach, which is the one binding
 * getDependencies reports.
 */
package com.selvito.presenter.login;

import com.selvito.presenter.settings.edit.GenderSpinnerAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link com.selvito.presenter.login.LoginGenderSpinnerAdapter LoginGenderSpinnerAdapter}
 *	that constructs it and injects its members.
 **/
public final class LoginGenderSpinnerAdapter$$InjectAdapter extends Binding<LoginGenderSpinnerAdapter> implements Provider<LoginGenderSpinnerAdapter>, MembersInjector<LoginGenderSpinnerAdapter> {
  private Binding<GenderSpinnerAdapter> supertype;

  public LoginGenderSpinnerAdapter$$InjectAdapter() {
    super("com.selvito.presenter.login.LoginGenderSpinnerAdapter", "members/com.selvito.presenter.login.LoginGenderSpinnerAdapter", false, LoginGenderSpinnerAdapter.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // Uses the parent's members key, so only GenderSpinnerAdapter's field injection runs, not its
    // construction.
    supertype = (Binding<GenderSpinnerAdapter>) linker.requestBinding("members/com.selvito.presenter.settings.edit.GenderSpinnerAdapter", LoginGenderSpinnerAdapter.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(supertype);
  }

  @Override public LoginGenderSpinnerAdapter get() {
    LoginGenderSpinnerAdapter result = new LoginGenderSpinnerAdapter();
    injectMembers(result);
    return result;
  }

  /**
   * supertype is null until attach runs, so injecting earlier throws NullPointerException.
   */
  @Override public void injectMembers(LoginGenderSpinnerAdapter object) {
    supertype.injectMembers(object);
  }

}

/*
 * Supplies CreateAccountFragment instances to Dagger's runtime graph and fills their injected
 * fields. The linker first calls attach, which resolves one binding per dependency.
 * getDependencies then reports all seven bindings as members-injection dependencies. Later, get or
 * injectMembers pulls a value from each binding into the fragment's fields and hands the inherited
 * BaseFragment fields to the supertype binding. attach must run before injectMembers, because the
 * binding fields stay null until then.
 */
package com.selvito.presenter.login.account;

import android.content.Context;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.content.task.base.MessageHelper;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.login.AccountPresenter;
import com.selvito.presenter.login.LoginGenderSpinnerAdapter;
import com.selvito.presenter.settings.ProgressHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder} from {@code CreateAccountFragment}'s members into the fields and methods of that class.
 */
public final class CreateAccountFragment$$InjectAdapter extends Binding<CreateAccountFragment> implements Provider<CreateAccountFragment>, MembersInjector<CreateAccountFragment> {
  /**
   * The key requested for this binding carries the ForActivity qualifier, so only a Context bound
   * under that qualifier satisfies it.
   */
  private Binding<Context> context;
  private Binding<LoginGenderSpinnerAdapter> genderAdapter;
  private Binding<LifecycleMainObservable> lifecycleMainObservable;
  private Binding<AccountPresenter> accountPresenter;
  private Binding<ProgressHelper> progressHelper;
  private Binding<MessageHelper> messageHelper;
  private Binding<BaseFragment> supertype;

  /**
   * The first key is used to provide the fragment and the second to inject its members. The false
   * flag marks the binding as not a singleton, so each get builds a new fragment.
   */
  public CreateAccountFragment$$InjectAdapter() {
    super("com.selvito.presenter.login.account.CreateAccountFragment", "members/com.selvito.presenter.login.account.CreateAccountFragment", false, CreateAccountFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", CreateAccountFragment.class, getClass().getClassLoader());
    genderAdapter = (Binding<LoginGenderSpinnerAdapter>) linker.requestBinding("com.selvito.presenter.login.LoginGenderSpinnerAdapter", CreateAccountFragment.class, getClass().getClassLoader());
    lifecycleMainObservable = (Binding<LifecycleMainObservable>) linker.requestBinding("com.qualarel.rx.android.LifecycleMainObservable", CreateAccountFragment.class, getClass().getClassLoader());
    accountPresenter = (Binding<AccountPresenter>) linker.requestBinding("com.selvito.presenter.login.AccountPresenter", CreateAccountFragment.class, getClass().getClassLoader());
    progressHelper = (Binding<ProgressHelper>) linker.requestBinding("com.selvito.presenter.settings.ProgressHelper", CreateAccountFragment.class, getClass().getClassLoader());
    messageHelper = (Binding<MessageHelper>) linker.requestBinding("com.selvito.content.task.base.MessageHelper", CreateAccountFragment.class, getClass().getClassLoader());
    // The supertype is requested by BaseFragment's members key, with mustHaveInjections false and
    // library true. BaseFragment therefore needs no injectable members of its own, and the binding
    // is not reported as unused.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", CreateAccountFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies for bindings/providers.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency goes into the members set and none into the get set, because the fragment
    // is built with a no-argument constructor and receives everything through fields.
    injectMembersBindings.add(context);
    injectMembersBindings.add(genderAdapter);
    injectMembersBindings.add(lifecycleMainObservable);
    injectMembersBindings.add(accountPresenter);
    injectMembersBindings.add(progressHelper);
    injectMembersBindings.add(messageHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CreateAccountFragment get() {
    // Builds the fragment with the plain constructor and then injects it, so the result matches a
    // fragment from newInstance that is injected later.
    CreateAccountFragment result = new CreateAccountFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CreateAccountFragment object) {
    object.context = context.get();
    object.genderAdapter = genderAdapter.get();
    object.lifecycleMainObservable = lifecycleMainObservable.get();
    object.accountPresenter = accountPresenter.get();
    object.progressHelper = progressHelper.get();
    object.messageHelper = messageHelper.get();
    // The fragment's own fields are assigned first, then BaseFragment's fields are filled through
    // the supertype binding.
    supertype.injectMembers(object);
  }

}

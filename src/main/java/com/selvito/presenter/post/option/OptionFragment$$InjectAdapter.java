/*
 * Lets Dagger's linker create and field-inject OptionFragment. attach resolves bindings for the
 * presenter, the lifecycle observable, the toaster and BaseFragment's members. getDependencies
 * reports all four as member-injection dependencies, and injectMembers copies each resolved value
 * into the fragment's package-visible fields before handing over to the supertype. attach must run
 * before get or injectMembers, because the binding fields stay null until then.
 */
package com.selvito.presenter.post.option;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.helper.presenter.Toaster;
import com.selvito.presenter.base.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class OptionFragment$$InjectAdapter extends Binding<OptionFragment> implements Provider<OptionFragment>, MembersInjector<OptionFragment> {
  private Binding<OptionPresenter> optionPresenter;
  private Binding<LifecycleMainObservable> lifecycleMainObservable;
  private Binding<Toaster> toaster;
  private Binding<BaseFragment> supertype;

  public OptionFragment$$InjectAdapter() {
    // The first key is the provide key and the second is the members-injection key; false marks
    // the binding as not a singleton.
    super("com.selvito.presenter.post.option.OptionFragment", "members/com.selvito.presenter.post.option.OptionFragment", false, OptionFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    optionPresenter = (Binding<OptionPresenter>) linker.requestBinding("com.selvito.presenter.post.option.OptionPresenter", OptionFragment.class, getClass().getClassLoader());
    lifecycleMainObservable = (Binding<LifecycleMainObservable>) linker.requestBinding("com.qualarel.rx.android.LifecycleMainObservable", OptionFragment.class, getClass().getClassLoader());
    toaster = (Binding<Toaster>) linker.requestBinding("com.selvito.helper.presenter.Toaster", OptionFragment.class, getClass().getClassLoader());
    // The members/ key asks only for BaseFragment's injected fields. The trailing flags are passed
    // as mustHaveInjections false and library true.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", OptionFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(optionPresenter);
    injectMembersBindings.add(lifecycleMainObservable);
    injectMembersBindings.add(toaster);
    injectMembersBindings.add(supertype);
  }

  @Override
  public OptionFragment get() {
    OptionFragment result = new OptionFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(OptionFragment object) {
    object.optionPresenter = optionPresenter.get();
    object.lifecycleMainObservable = lifecycleMainObservable.get();
    object.toaster = toaster.get();
    // Supertype injection runs after this class's own three fields are set.
    supertype.injectMembers(object);
  }

}

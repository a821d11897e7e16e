/*
 * Lets Dagger inject an EditPasswordActivity. attach requests the ResourceHelper binding and
 * BaseActivity's members injector, and getDependencies lists both as member-injection
 * dependencies. injectMembers sets mResourceHelper and then delegates to the superclass. get
 * creates the activity with its no-arg constructor and injects it, and attach must run first.
 */
package com.selvito.presenter.settings.email;

import com.selvito.helper.ResourceHelper;
import com.selvito.presenter.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an object that can have its members injected.
 */
public final class EditPasswordActivity$$InjectAdapter extends Binding<EditPasswordActivity> implements Provider<EditPasswordActivity>, MembersInjector<EditPasswordActivity> {
  private Binding<ResourceHelper> mResourceHelper;
  private Binding<BaseActivity> supertype;

  public EditPasswordActivity$$InjectAdapter() {
    super("com.selvito.presenter.settings.email.EditPasswordActivity", "members/com.selvito.presenter.settings.email.EditPasswordActivity", false, EditPasswordActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    // The key is unqualified, so any plain ResourceHelper binding in the graph serves it.
    mResourceHelper = (Binding<ResourceHelper>) linker.requestBinding("com.selvito.helper.ResourceHelper", EditPasswordActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>)linker.requestBinding("members/com.selvito.presenter.base.BaseActivity", EditPasswordActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mResourceHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public EditPasswordActivity get() {
    EditPasswordActivity result = new EditPasswordActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(EditPasswordActivity object) {
    object.mResourceHelper = mResourceHelper.get();
    // mResourceHelper is already set before BaseActivity's members are injected.
    supertype.injectMembers(object);
  }

}

/*
 * Dagger binding that builds a ShareOptionsActivity and fills its injected fields. The linker
 * calls attach first to resolve the ResourceHelper binding and the BaseActivity members binding.
 * getDependencies then reports both so the graph can check them. get and injectMembers depend on
 * those fields, so they only work after attach has run.
 */
package com.selvito.presenter.settings.share;

import com.selvito.helper.ResourceHelper;
import com.selvito.presenter.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding fro the Sharing Options Activity
 */
public final class ShareOptionsActivity$$InjectAdapter extends Binding<ShareOptionsActivity> implements Provider<ShareOptionsActivity>, MembersInjector<ShareOptionsActivity> {
  private Binding<ResourceHelper> mResourceHelper;
  private Binding<BaseActivity> supertype;

  public ShareOptionsActivity$$InjectAdapter() {
    super("com.selvito.presenter.settings.share.ShareOptionsActivity", "members/com.selvito.presenter.settings.share.ShareOptionsActivity", false, ShareOptionsActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mResourceHelper = (Binding<ResourceHelper>) linker.requestBinding("com.selvito.helper.ResourceHelper", ShareOptionsActivity.class, getClass().getClassLoader());
    // The members/ key requests BaseActivity's field injector rather than a provider, so the
    // superclass fields can be filled on an existing object.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.selvito.presenter.base.BaseActivity", ShareOptionsActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mResourceHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ShareOptionsActivity get() {
    ShareOptionsActivity result = new ShareOptionsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ShareOptionsActivity object) {
    // This class's own field is set first; the supertype injector then fills BaseActivity's fields
    // on the same object.
    object.mResourceHelper = mResourceHelper.get();
    supertype.injectMembers(object);
  }
}

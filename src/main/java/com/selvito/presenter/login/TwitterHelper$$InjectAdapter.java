/*
 * Dagger binding that builds TwitterHelper. attach() asks the linker for the Context qualified
 * with @ForApplication, getDependencies() reports that binding as a dependency of get(), and get()
 * passes the resolved context into a new TwitterHelper.
 */
package com.selvito.presenter.login;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TwitterHelper$$InjectAdapter extends Binding<TwitterHelper> implements Provider<TwitterHelper> {
  private Binding<Context> context;

  public TwitterHelper$$InjectAdapter() {
    super("com.selvito.presenter.login.TwitterHelper", "members/com.selvito.presenter.login.TwitterHelper", false, TwitterHelper.class);
  }

  @Override
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForApplication()/android.content.Context", TwitterHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
  }

  @Override
  public TwitterHelper get() {
    // context is only set by attach(), so the linker must attach this binding before get() is
    // called.
    TwitterHelper result = new TwitterHelper(context.get());
    return result;
  }

}

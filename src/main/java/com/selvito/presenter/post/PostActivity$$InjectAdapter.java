/*
 * Builds and injects PostActivity for Dagger. attach asks the Linker for the GcmNotificationHelper
 * binding and for BaseActivity's members binding. getDependencies reports both as member-injection
 * dependencies. get creates the activity with its no-argument constructor and passes it through
 * injectMembers. attach must run before get or injectMembers, because both binding fields stay
 * null until then.
 */
package com.selvito.presenter.post;

import com.selvito.content.helper.gcm.GcmNotificationHelper;
import com.selvito.presenter.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<PostActivity>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 *
 * <ul>
 * <li>Linking dependencies</li>
 * <li>Implementing SuperType</li>
 * <li>Being a Provider&lt;PostActivity&gt;</li>
 * <li>Being a MembersInjector&lt;PostActivity&gt;</li>
 * </ul>
 */
public final class PostActivity$$InjectAdapter extends Binding<PostActivity> implements Provider<PostActivity>, MembersInjector<PostActivity> {
  private Binding<GcmNotificationHelper> mGcmNotificationHelper;
  private Binding<BaseActivity> supertype;

  public PostActivity$$InjectAdapter() {
    // The first key is used to provide the activity and the second, with the members/ prefix, to
    // inject fields only; false marks the binding as not a singleton.
    super("com.selvito.presenter.post.PostActivity", "members/com.selvito.presenter.post.PostActivity", false, PostActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mGcmNotificationHelper = (Binding<GcmNotificationHelper>) linker.requestBinding("com.selvito.content.helper.gcm.GcmNotificationHelper", PostActivity.class, getClass().getClassLoader());
    // The members/ key asks only for field injection of the superclass, not for a way to construct
    // BaseActivity.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.selvito.presenter.base.BaseActivity", PostActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mGcmNotificationHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public PostActivity get() {
    PostActivity result = new PostActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PostActivity object) {
    object.mGcmNotificationHelper = mGcmNotificationHelper.get();
    // The subclass field is set first, then BaseActivity's own fields are filled by its binding.
    supertype.injectMembers(object);
  }

}

/*
 * Builds ActivitiesListenerHelper instances for Dagger, using both constructor and field
 * injection. attach asks the linker for seven keyed bindings and keeps them in the fields.
 * getDependencies then reports six of them as constructor dependencies and the Facebook-connect
 * provider as a member dependency. get calls the constructor with the six resolved values and then
 * fills the remaining field through injectMembers. attach has to run before get or injectMembers,
 * because every binding field stays null until then.
 */
package com.selvito.presenter.home.activities;

import android.content.Context;

import com.selvito.api.presenter.helper.RxFavoriteMaker;
import com.selvito.content.AppPreferences;
import com.selvito.helper.analytics.Analytics;
import com.selvito.presenter.helper.InviteFriendsHelper;
import com.selvito.presenter.main.ConnectWithFacebookProvider;
import com.selvito.presenter.profile.FriendHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ActivitiesListenerHelper$$InjectAdapter extends Binding<ActivitiesListenerHelper> implements Provider<ActivitiesListenerHelper>, MembersInjector<ActivitiesListenerHelper> {
  private Binding<RxFavoriteMaker> favoriteMakerBinding;
  private Binding<Context> contextBinding;
  private Binding<FriendHelper> friendHelperBinding;
  private Binding<InviteFriendsHelper> inviteFriendsHelperBinding;
  private Binding<AppPreferences> appPreferencesBinding;
  private Binding<Analytics> analyticsBinding;
  private Binding<ConnectWithFacebookProvider> connectWithFacebookProviderBinding;

  public ActivitiesListenerHelper$$InjectAdapter() {
    // The first two strings are the provide key and the members-injection key for the class. The
    // false flag tells Dagger not to treat the binding as a singleton, so each get call builds a
    // new helper.
    super("com.selvito.presenter.home.activities.ActivitiesListenerHelper", "members/com.selvito.presenter.home.activities.ActivitiesListenerHelper", false, ActivitiesListenerHelper.class);
  }

  @Override
  public void attach(Linker linker) {
    favoriteMakerBinding = (Binding<RxFavoriteMaker>) linker.requestBinding("com.selvito.api.presenter.helper.RxFavoriteMaker", ActivitiesListenerHelper.class, getClass().getClassLoader());
    // The key carries the ForActivity qualifier, so the activity-bound Context is resolved rather
    // than an unqualified one. This key has to match the annotation on the constructor parameter.
    contextBinding = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", ActivitiesListenerHelper.class, getClass().getClassLoader());
    friendHelperBinding = (Binding<FriendHelper>) linker.requestBinding("com.selvito.presenter.profile.FriendHelper", ActivitiesListenerHelper.class, getClass().getClassLoader());
    inviteFriendsHelperBinding = (Binding<InviteFriendsHelper>) linker.requestBinding("com.selvito.presenter.helper.InviteFriendsHelper", ActivitiesListenerHelper.class, getClass().getClassLoader());
    appPreferencesBinding = (Binding<AppPreferences>) linker.requestBinding("com.selvito.content.AppPreferences", ActivitiesListenerHelper.class, getClass().getClassLoader());
    analyticsBinding = (Binding<Analytics>) linker.requestBinding("com.selvito.helper.analytics.Analytics", ActivitiesListenerHelper.class, getClass().getClassLoader());
    connectWithFacebookProviderBinding = (Binding<ConnectWithFacebookProvider>) linker.requestBinding("com.selvito.presenter.main.ConnectWithFacebookProvider", ActivitiesListenerHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(favoriteMakerBinding);
    getBindings.add(contextBinding);
    getBindings.add(friendHelperBinding);
    getBindings.add(inviteFriendsHelperBinding);
    getBindings.add(appPreferencesBinding);
    getBindings.add(analyticsBinding);
    // This binding goes into the members set rather than the get set because it fills an injected
    // field, not a constructor argument.
    injectMembersBindings.add(connectWithFacebookProviderBinding);
  }

  @Override
  public ActivitiesListenerHelper get() {
    ActivitiesListenerHelper result = new ActivitiesListenerHelper(favoriteMakerBinding.get(), contextBinding.get(), friendHelperBinding.get(), inviteFriendsHelperBinding.get(), appPreferencesBinding.get(), analyticsBinding.get());
    // The field is set only after the constructor returns, so mConnectWithFacebookProvider is
    // still null while the constructor runs. The listener reads it only later, when a click
    // happens.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ActivitiesListenerHelper object) {
    object.mConnectWithFacebookProvider = connectWithFacebookProviderBinding.get();
  }

}

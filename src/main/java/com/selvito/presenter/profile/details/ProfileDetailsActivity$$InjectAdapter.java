package com.selvito.presenter.profile.details;

import android.view.LayoutInflater;

import com.qualarel.helper.FadeAnimationHelper;
import com.selvito.api.presenter.profile.details.ProfileDetailsPresenter;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.presenter.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ProfileDetailsActivity>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated fields.
 * <li>Injecting the fields of the superclass.
 * </ul>
 * @see ProfileDetailsActivity
 * @generated
 */
public final class ProfileDetailsActivity$$InjectAdapter extends Binding<ProfileDetailsActivity> implements Provider<ProfileDetailsActivity>, MembersInjector<ProfileDetailsActivity> {
  private Binding<ProfileDetailsPresenter> mPresenter;
  private Binding<FadeAnimationHelper> mFadeAnimationHelper;
  private Binding<LayoutInflater> mInflater;
  private Binding<RequestManagerProvider> mRequestManagerProvider;
  private Binding<BaseActivity> supertype;

  public ProfileDetailsActivity$$InjectAdapter() {
    super("com.selvito.presenter.profile.details.ProfileDetailsActivity", "members/com.selvito.presenter.profile.details.ProfileDetailsActivity", NOT_SINGLETON, ProfileDetailsActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mPresenter = (Binding<ProfileDetailsPresenter>) linker.requestBinding("com.selvito.api.presenter.profile.details.ProfileDetailsPresenter", ProfileDetailsActivity.class, getClass().getClassLoader());
    mFadeAnimationHelper = (Binding<FadeAnimationHelper>) linker.requestBinding("com.qualarel.helper.FadeAnimationHelper", ProfileDetailsActivity.class, getClass().getClassLoader());
    mInflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", ProfileDetailsActivity.class, getClass().getClassLoader());
    mRequestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/com.selvito.dagger.annotation.RequestManagerProvider", ProfileDetailsActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.selvito.presenter.base.BaseActivity", ProfileDetailsActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies at run time.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(mFadeAnimationHelper);
    injectMembersBindings.add(mInflater);
    injectMembersBindings.add(mRequestManagerProvider);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<ProfileDetailsActivity>}.
   */
  @Override
  public ProfileDetailsActivity get() {
    ProfileDetailsActivity result = new ProfileDetailsActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code MembersInjector<ProfileDetailsActivity>}.
   */
  @Override
  public void injectMembers(ProfileDetailsActivity object) {
    object.mPresenter = mPresenter.get();
    object.mFadeAnimationHelper = mFadeAnimationHelper.get();
    object.mInflater = mInflater.get();
    object.mRequestManagerProvider = mRequestManagerProvider.get();
    supertype.injectMembers(object);
  }

}

package com.selvito.presenter.post.report;

import com.qualarel.helper.FadeAnimationHelper;
import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.ErrorActionProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Inject} constructor, fields, and methods for ReportFragment.
 * The following injectable types were found:
 * <ul>
 *   <li>ReportFragment</li>
 * </ul>
 */
public final class ReportFragment$$InjectAdapter extends Binding<ReportFragment> implements Provider<ReportFragment>, MembersInjector<ReportFragment> {
  private Binding<ReportPresenter> reportPresenter;
  private Binding<ErrorActionProvider> errorActionProvider;
  private Binding<LifecycleMainObservable> lifecycleMainObservable;
  private Binding<FadeAnimationHelper> fadeAnimationHelper;
  private Binding<BaseFragment> supertype;

  public ReportFragment$$InjectAdapter() {
    // The first key is used for providing and the "members/" key for members injection. false
    // means not a singleton.
    super("com.selvito.presenter.post.report.ReportFragment", "members/com.selvito.presenter.post.report.ReportFragment", false, ReportFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Each key must match a type bound somewhere in the graph; a missing one surfaces when
    // linking.
    reportPresenter = (Binding<ReportPresenter>) linker.requestBinding("com.selvito.presenter.post.report.ReportPresenter", ReportFragment.class, getClass().getClassLoader());
    errorActionProvider = (Binding<ErrorActionProvider>) linker.requestBinding("com.selvito.presenter.base.ErrorActionProvider", ReportFragment.class, getClass().getClassLoader());
    lifecycleMainObservable = (Binding<LifecycleMainObservable>) linker.requestBinding("com.qualarel.rx.android.LifecycleMainObservable", ReportFragment.class, getClass().getClassLoader());
    fadeAnimationHelper = (Binding<FadeAnimationHelper>) linker.requestBinding("com.qualarel.helper.FadeAnimationHelper", ReportFragment.class, getClass().getClassLoader());
    // false means BaseFragment need not have injectable members. true marks the request as
    // library, so it is not flagged if unused.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", ReportFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five are members-injection dependencies and none are get dependencies, since
    // ReportFragment is built with its no-arg constructor.
    injectMembersBindings.add(reportPresenter);
    injectMembersBindings.add(errorActionProvider);
    injectMembersBindings.add(lifecycleMainObservable);
    injectMembersBindings.add(fadeAnimationHelper);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<ReportFragment>}.
   */
  @Override
  public ReportFragment get() {
    // Constructs with the no-arg constructor, then fills the fields.
    ReportFragment result = new ReportFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code Provider<ReportFragment>}.
   */
  @Override
  public void injectMembers(ReportFragment object) {
    object.reportPresenter = reportPresenter.get();
    object.errorActionProvider = errorActionProvider.get();
    object.lifecycleMainObservable = lifecycleMainObservable.get();
    object.fadeAnimationHelper = fadeAnimationHelper.get();
    // This class's fields are set first, then BaseFragment's members through supertype.
    supertype.injectMembers(object);
  }

}

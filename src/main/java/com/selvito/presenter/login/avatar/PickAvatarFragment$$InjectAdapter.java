/*
 * Supplies PickAvatarFragment instances to the Dagger 1 object graph and fills in their injected
 * fields. attach resolves one Binding for each injected dependency through the Linker, and
 * getDependencies reports those bindings to the graph. injectMembers reads each binding, writes
 * the matching field, then passes the same object to BaseFragment's members binding. get builds a
 * fragment with its no-argument constructor and runs the same member injection, so attach must
 * have run before either get or injectMembers is called.
 */
package com.selvito.presenter.login.avatar;

import android.content.Context;

import com.qualarel.helper.CircleWithShadowTransform;
import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.content.task.base.MessageHelper;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.presenter.base.BaseFragment;
import com.selvito.presenter.base.ErrorActionProvider;
import com.selvito.presenter.login.PickAvatarPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding that performs field and method injection.
 */
public final class PickAvatarFragment$$InjectAdapter extends Binding<PickAvatarFragment> implements Provider<PickAvatarFragment>, MembersInjector<PickAvatarFragment> {
  /**
   * Each field holds the resolved binding for one injected field of the fragment; all of them stay
   * null until attach runs.
   */
  private Binding<LifecycleMainObservable> lifecycleMainObservable;
  private Binding<PickAvatarPresenter> pickAvatarPresenter;
  private Binding<PickAvatarAdapter> pickAvatarAdapter;
  private Binding<Context> context;
  private Binding<RequestManagerProvider> requestManagerProvider;
  private Binding<CircleWithShadowTransform> circleWithShadowTransform;
  private Binding<ErrorActionProvider> errorActionProvider;
  private Binding<MessageHelper> messageHelper;
  /**
   * Members binding of BaseFragment, used to inject the base class fields after this class's own
   * fields are set.
   */
  private Binding<BaseFragment> supertype;

  public PickAvatarFragment$$InjectAdapter() {
    // The first key is the provide key for the type, and the second, with the members/ prefix, is
    // the key for member-only injection; false marks the binding as not singleton, so each get
    // returns a new fragment.
    super("com.selvito.presenter.login.avatar.PickAvatarFragment", "members/com.selvito.presenter.login.avatar.PickAvatarFragment", false, PickAvatarFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    lifecycleMainObservable = (Binding<LifecycleMainObservable>) linker.requestBinding("com.qualarel.rx.android.LifecycleMainObservable", PickAvatarFragment.class, getClass().getClassLoader());
    pickAvatarPresenter = (Binding<PickAvatarPresenter>) linker.requestBinding("com.selvito.presenter.login.PickAvatarPresenter", PickAvatarFragment.class, getClass().getClassLoader());
    pickAvatarAdapter = (Binding<PickAvatarAdapter>) linker.requestBinding("com.selvito.presenter.login.avatar.PickAvatarAdapter", PickAvatarFragment.class, getClass().getClassLoader());
    // The key puts the ForActivity qualifier before the type name, so only a Context bound with
    // that qualifier satisfies it, not a plain Context.
    context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/android.content.Context", PickAvatarFragment.class, getClass().getClassLoader());
    requestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("com.selvito.dagger.annotation.RequestManagerProvider", PickAvatarFragment.class, getClass().getClassLoader());
    circleWithShadowTransform = (Binding<CircleWithShadowTransform>) linker.requestBinding("com.qualarel.helper.CircleWithShadowTransform", PickAvatarFragment.class, getClass().getClassLoader());
    errorActionProvider = (Binding<ErrorActionProvider>) linker.requestBinding("com.selvito.presenter.base.ErrorActionProvider", PickAvatarFragment.class, getClass().getClassLoader());
    messageHelper = (Binding<MessageHelper>) linker.requestBinding("com.selvito.content.task.base.MessageHelper", PickAvatarFragment.class, getClass().getClassLoader());
    // The members/ key asks for BaseFragment's field injection rather than a provider of
    // BaseFragment; the extra false flag lets it resolve even if BaseFragment declares no injected
    // members of its own.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.selvito.presenter.base.BaseFragment", PickAvatarFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding, supertype included, goes into injectMembersBindings and none into
    // getBindings, because the fragment is created with a plain constructor call and has no
    // constructor dependencies.
    injectMembersBindings.add(lifecycleMainObservable);
    injectMembersBindings.add(pickAvatarPresenter);
    injectMembersBindings.add(pickAvatarAdapter);
    injectMembersBindings.add(context);
    injectMembersBindings.add(requestManagerProvider);
    injectMembersBindings.add(circleWithShadowTransform);
    injectMembersBindings.add(errorActionProvider);
    injectMembersBindings.add(messageHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public PickAvatarFragment get() {
    // Plain construction with no arguments; the fields are filled only by the injectMembers call
    // that follows.
    PickAvatarFragment result = new PickAvatarFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PickAvatarFragment object) {
    // Fields are written directly, so they must not be private in PickAvatarFragment; whether each
    // get returns a shared or a fresh object depends on that binding's own scope.
    object.lifecycleMainObservable = lifecycleMainObservable.get();
    object.pickAvatarPresenter = pickAvatarPresenter.get();
    object.pickAvatarAdapter = pickAvatarAdapter.get();
    object.context = context.get();
    object.requestManagerProvider = requestManagerProvider.get();
    object.circleWithShadowTransform = circleWithShadowTransform.get();
    object.errorActionProvider = errorActionProvider.get();
    object.messageHelper = messageHelper.get();
    // Base class fields are injected last, after all of this class's fields are set.
    supertype.injectMembers(object);
  }

}

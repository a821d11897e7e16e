package com.selvito.presenter.newstream.tutorial;

import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.presenter.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Binding} for {@link com.selvito.presenter.newstream.tutorial.NewPostTutorialActivity} injections. Contains
 * bindings for all {@link javax.inject.Inject @Inject}-annotated fields and
 * constructors in the class.
 *
 */
public final class NewPostTutorialActivity$$InjectAdapter extends Binding<NewPostTutorialActivity> implements Provider<NewPostTutorialActivity>, MembersInjector<NewPostTutorialActivity> {
  private Binding<RequestManagerProvider> requestManagerProvider;
  private Binding<BaseActivity> supertype;

  /**
   * The first key is for providing instances and the second for injecting members. The false means
   * instances are not shared as singletons.
   */
  public NewPostTutorialActivity$$InjectAdapter() {
    super("com.selvito.presenter.newstream.tutorial.NewPostTutorialActivity", "members/com.selvito.presenter.newstream.tutorial.NewPostTutorialActivity", false, NewPostTutorialActivity.class);
  }

  /**
   * Links the dependencies of this binding with the dependency bindings
   * created by the {@link dagger.ObjectGraph} when it links all bindings.
   *
   * @param linker the linker used to request this binding's dependencies.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key carries the ForActivity qualifier. It must match the qualifier on the field, or the
    // lookup finds a different binding or none.
    requestManagerProvider = (Binding<RequestManagerProvider>) linker.requestBinding("@com.selvito.dagger.annotation.ForActivity()/com.selvito.dagger.annotation.RequestManagerProvider", NewPostTutorialActivity.class, getClass().getClassLoader());
    // Also links BaseActivity's members binding so inherited @Inject fields are filled. The false
    // flag lets BaseActivity have no injections of its own. The true flag marks the request as
    // library.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.selvito.presenter.base.BaseActivity", NewPostTutorialActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the dependencies of this binding to the given set.
   *
   * @param getBindings a complete set of all dependency bindings. Requesting items from this set has
   *     no effect.
   * @param injectMembersBindings the subset of {@code getBindings} to include in injectMembers.
   *     This set should be populated with this binding's dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are used only to fill fields, so they go into the members set rather than into
    // a constructor's dependencies.
    injectMembersBindings.add(requestManagerProvider);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-injected instance of this binding's type.
   *
   * @return {@link com.selvito.presenter.newstream.tutorial.NewPostTutorialActivity} with its
   *     {@link javax.inject.Inject @Inject}-annotated members injected.
   */
  @Override
  public NewPostTutorialActivity get() {
    NewPostTutorialActivity result = new NewPostTutorialActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects members into {@code object}.
   *
   * @param object an object to inject members into.
   */
  @Override
  public void injectMembers(NewPostTutorialActivity object) {
    // Sets this class's own field first. BaseActivity's binding then fills the inherited fields.
    object.requestManagerProvider = requestManagerProvider.get();
    supertype.injectMembers(object);
  }

}

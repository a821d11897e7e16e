package com.selvito.presenter.stack.post;

import com.selvito.api.async.UserStacksPostsExecutorManager;
import com.selvito.presenter.base.post.AbsPostFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} implementation which will be used to construct
 * instances of {@code com.selvito.presenter.stack.post.PostFragment} and inject the members therein.
 */
public final class PostFragment$$InjectAdapter extends Binding<PostFragment>
    implements Provider<PostFragment>, MembersInjector<PostFragment> {
  /**
   * Builds PostFragment with its no-argument constructor and fills its injected field, then the
   * fields of AbsPostFragment.
   */
  private Binding<Provider<UserStacksPostsExecutorManager>> mUserStacksPostsExecutorManagerProvider;
  private Binding<AbsPostFragment> supertype;

  public PostFragment$$InjectAdapter() {
    // The first key provides a new instance. The members key injects into an existing one.
    super("com.selvito.presenter.stack.post.PostFragment", "members/com.selvito.presenter.stack.post.PostFragment", false, PostFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies. This method is only called once
   * all bindings have been located. The linker can retrieve Bindings
   * for dependencies and request that they be linked through
   * {@link Linker#requestBinding}.
   *
   * @param linker the linker that locates dependency bindings and also
   * requests linking of this binding's dependencies.
   */
  @Override
  public void attach(Linker linker) {
    mUserStacksPostsExecutorManagerProvider = (Binding<Provider<UserStacksPostsExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.UserStacksPostsExecutorManager>", PostFragment.class, getClass().getClassLoader());
    // The trailing false and true mean AbsPostFragment need not declare injected fields itself and
    // is not reported if unused.
    supertype = (Binding<AbsPostFragment>) linker.requestBinding("members/com.selvito.presenter.base.post.AbsPostFragment", PostFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Add the type bindings that this binding depends on to the given set.
   *
   * @param getBindings type bindings that are injected into the constructor
   *      or static methods
   * @param injectMembersBindings type bindings that are injected into fields
   *      or methods
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // Both are field dependencies. No constructor arguments exist, so getBindings stays empty.
    injectMembersBindings.add(mUserStacksPostsExecutorManagerProvider);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-injected instance of this class.
   *
   * @return a fully-injected instance of this class.
   */
  @Override
  public PostFragment get() {
    PostFragment result = new PostFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the
   * given instance, recursively injecting all of its superclasses.
   *
   * @param object to have their fields injected
   */
  @Override
  public void injectMembers(PostFragment object) {
    // Assigns the Provider itself, not a manager. PostFragment asks it for a new manager on each
    // view.
    object.mUserStacksPostsExecutorManagerProvider = mUserStacksPostsExecutorManagerProvider.get();
    // Superclass fields are injected after this class's own field.
    supertype.injectMembers(object);
  }
}

package com.selvito.api.async;

import com.selvito.api.dao.PostsDao;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * A {@code javax.inject.Provider}-binding for instances of:
 * <p>
 * <pre>
 * public class PostLoveExecutorManager {
 *     &#064;Inject
 *     public PostLoveExecutorManager(&#064;Nonnull PostsDao postsDao,
 *                                    &#064;UiScheduler &#064;Nonnull Scheduler uiScheduler);
 *
 *     public PostLoveExecutorManager withPostId(&#064;Nonnull String postId);
 *     public void register(ListenerCallback&lt;ResponsePost&gt; listener);
 *     public void unregister();
 * }
 * </pre>
 */
public final class PostLoveExecutorManager$$InjectAdapter extends Binding<PostLoveExecutorManager>
        implements Provider<PostLoveExecutorManager> {
    /**
     * These are resolved in attach and stay null until then.
     */
    private Binding<PostsDao> postsDao;
    private Binding<Scheduler> uiScheduler;

    public PostLoveExecutorManager$$InjectAdapter() {
        // The false flag means this is not a singleton, so every get() builds a new manager with
        // no post set.
        super("com.selvito.api.async.PostLoveExecutorManager", "members/com.selvito.api.async.PostLoveExecutorManager", false,
                PostLoveExecutorManager.class);
    }

    /**
     * Used internally to link bindings/providers together.
     */
    @Override
    public void attach(Linker linker) {
        postsDao = (Binding<PostsDao>) linker.requestBinding("com.selvito.api.dao.PostsDao",
                PostLoveExecutorManager.class, getClass().getClassLoader());
        // The key carries the UiScheduler qualifier, so only the UI-qualified Scheduler binding
        // satisfies it. A plain Scheduler binding does not.
        uiScheduler = (Binding<Scheduler>) linker.requestBinding("@com.qualarel.rx.dagger.UiScheduler()/rx.Scheduler",
                PostLoveExecutorManager.class, getClass().getClassLoader());
    }

    /**
     * Used internally obtain dependency information, such as for cyclical graph detection.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both are constructor dependencies, so they go into getBindings. The class has no
        // injected fields, so nothing is added to injectMembersBindings.
        getBindings.add(postsDao);
        getBindings.add(uiScheduler);
    }

    /**
     * Returns the fully provisioned instance satisfying this binding.
     */
    @Override
    public PostLoveExecutorManager get() {
        // The new instance has no post yet, so callers still need withPostId.
        PostLoveExecutorManager result = new PostLoveExecutorManager(postsDao.get(), uiScheduler.get());
        return result;
    }

}

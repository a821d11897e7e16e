/*
 * Registers TestExecutorModule's five providers with Dagger's object graph. Two bindings have no
 * dependencies: the direct ListeningExecutorService and the inline Scheduler. The other three
 * build on those two. For each of them, attach resolves its dependencies through the Linker,
 * getDependencies reports them, and get fetches them before calling the module method.
 * SyncExecutor pulls both the executor and the Scheduler, and both qualified rx schedulers pull
 * the executor. Only the executor and SyncExecutor bindings are singletons.
 */
package com.selvito.api.test.dagger;

import com.qualarel.cache.Scheduler;
import com.qualarel.cache.SyncExecutor;
import com.google.common.util.concurrent.ListeningExecutorService;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * It contains:
 * <ul>
 *   <li>A concrete subclass of {@link dagger.internal.ModuleAdapter}
 * parameterized with the module.
 *   <li>Concrete subclasses of {@link dagger.internal.ProvidesBinding}
 *   for each method annotated with @Provides.
 * </ul>
 */
public final class TestExecutorModule$$ModuleAdapter extends ModuleAdapter<TestExecutorModule> {
    private static final String[] INJECTS = {  };
    private static final Class<?>[] STATIC_INJECTIONS = {  };
    private static final Class<?>[] INCLUDES = {  };

    public TestExecutorModule$$ModuleAdapter() {
        // Arguments: module class, no entry points, no static injections, overrides off, no
        // includes, complete, library.
        super(TestExecutorModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
    }

    @Override public TestExecutorModule newModule() {
        return new TestExecutorModule();
    }

    @Override public void getBindings(BindingsGroup map, TestExecutorModule module) {
        map.contributeProvidesBinding("com.qualarel.cache.Scheduler", new ProvideSchedulerProvidesAdapter(module));
        // Qualified keys take the form @annotation()/type. The Ui and Network schedulers share the
        // type rx.Scheduler yet stay separate bindings, and an unqualified rx.Scheduler request
        // matches neither.
        map.contributeProvidesBinding("@com.qualarel.rx.dagger.UiScheduler()/rx.Scheduler", new ProvideUiSchedulerProvidesAdapter(module));
        map.contributeProvidesBinding("@com.qualarel.rx.dagger.NetworkScheduler()/rx.Scheduler", new ProvideNetworkSchedulerProvidesAdapter(module));
        map.contributeProvidesBinding("com.google.common.util.concurrent.ListeningExecutorService", new ProvideListeningExecutorServiceProvidesAdapter(module));
        map.contributeProvidesBinding("com.qualarel.cache.SyncExecutor", new ProvideSyncExecutorProvidesAdapter(module));
    }

    /**
     * Returns {@link SyncExecutor} by delegating to {@link TestExecutorModule#provideSyncExecutor(com.google.common.util.concurrent.ListeningExecutorService, com.qualarel.cache.Scheduler)}.
     */
    public static final class ProvideSyncExecutorProvidesAdapter extends ProvidesBinding<SyncExecutor>
        implements Provider<SyncExecutor> {
        private final TestExecutorModule module;
        /**
         * These dependency bindings stay null until attach runs, so get must not be called before
         * the graph links this binding.
         */
        private Binding<ListeningExecutorService> executor;
        private Binding<Scheduler> scheduler;

        public ProvideSyncExecutorProvidesAdapter(TestExecutorModule module) {
            super("com.qualarel.cache.SyncExecutor", true, "com.selvito.api.test.dagger.TestExecutorModule", "provideSyncExecutor");
            this.module = module;
            setLibrary(true);
        }

        @Override public void attach(Linker linker) {
            // Each request names TestExecutorModule as the requester and passes this class's
            // loader for resolving the key; the cast matches the type named by the key.
            executor = (Binding<ListeningExecutorService>) linker.requestBinding("com.google.common.util.concurrent.ListeningExecutorService", TestExecutorModule.class, getClass().getClassLoader());
            scheduler = (Binding<Scheduler>) linker.requestBinding("com.qualarel.cache.Scheduler", TestExecutorModule.class, getClass().getClassLoader());
        }

        /**
         * Reports both resolved bindings so the graph knows what this one needs; nothing is
         * member-injected, so the second set is left untouched.
         */
        @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(executor);
            getBindings.add(scheduler);
        }

        @Override public SyncExecutor get() {
            // Because this binding is a singleton, the graph calls this once. executor.get()
            // yields the shared executor, while scheduler.get() builds a fresh inline Scheduler,
            // since that binding is unscoped.
            return module.provideSyncExecutor(executor.get(), scheduler.get());
        }
    }

    /**
     * Returns {@link ListeningExecutorService} by delegating to {@link TestExecutorModule#provideListeningExecutorService()}.
     */
    public static final class ProvideListeningExecutorServiceProvidesAdapter extends ProvidesBinding<ListeningExecutorService>
        implements Provider<ListeningExecutorService> {
        private final TestExecutorModule module;

        public ProvideListeningExecutorServiceProvidesAdapter(TestExecutorModule module) {
            // Singleton flag true: every dependent, including SyncExecutor and both rx schedulers,
            // receives the same direct executor.
            super("com.google.common.util.concurrent.ListeningExecutorService", true, "com.selvito.api.test.dagger.TestExecutorModule", "provideListeningExecutorService");
            this.module = module;
            setLibrary(true);
        }

        @Override public ListeningExecutorService get() {
            return module.provideListeningExecutorService();
        }
    }

    /**
     * Returns {@link rx.Scheduler} by delegating to {@link TestExecutorModule#provideNetworkScheduler(com.google.common.util.concurrent.ListeningExecutorService)}.
     */
    public static final class ProvideNetworkSchedulerProvidesAdapter extends ProvidesBinding<rx.Scheduler>
        implements Provider<rx.Scheduler> {
        private final TestExecutorModule module;
        private Binding<ListeningExecutorService> executorService;

        public ProvideNetworkSchedulerProvidesAdapter(TestExecutorModule module) {
            // Singleton flag false, matching the unscoped provider, so each injection gets a new
            // rx scheduler around the one shared executor.
            super("@com.qualarel.rx.dagger.NetworkScheduler()/rx.Scheduler", false, "com.selvito.api.test.dagger.TestExecutorModule", "provideNetworkScheduler");
            this.module = module;
            setLibrary(true);
        }

        @Override public void attach(Linker linker) {
            // Same lookup as the Ui adapter; both resolve the single ListeningExecutorService
            // binding.
            executorService = (Binding<ListeningExecutorService>) linker.requestBinding("com.google.common.util.concurrent.ListeningExecutorService", TestExecutorModule.class, getClass().getClassLoader());
        }

        @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(executorService);
        }

        @Override public rx.Scheduler get() {
            // Fails with a null field if attach has not run first.
            return module.provideNetworkScheduler(executorService.get());
        }
    }

    /**
     * Returns {@link rx.Scheduler} by delegating to {@link TestExecutorModule#provideUiScheduler(com.google.common.util.concurrent.ListeningExecutorService)}.
     */
    public static final class ProvideUiSchedulerProvidesAdapter extends ProvidesBinding<rx.Scheduler>
        implements Provider<rx.Scheduler> {
        private final TestExecutorModule module;
        private Binding<ListeningExecutorService> executorService;

        public ProvideUiSchedulerProvidesAdapter(TestExecutorModule module) {
            // Also unscoped; only the qualifier in the key separates it from the network binding.
            super("@com.qualarel.rx.dagger.UiScheduler()/rx.Scheduler", false, "com.selvito.api.test.dagger.TestExecutorModule", "provideUiScheduler");
            this.module = module;
            setLibrary(true);
        }

        @Override public void attach(Linker linker) {
            executorService = (Binding<ListeningExecutorService>) linker.requestBinding("com.google.common.util.concurrent.ListeningExecutorService", TestExecutorModule.class, getClass().getClassLoader());
        }

        @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // Declaring the executor here lets graph validation see that this binding cannot be
            // built without it.
            getBindings.add(executorService);
        }

        @Override public rx.Scheduler get() {
            return module.provideUiScheduler(executorService.get());
        }
    }

    /**
     * Returns {@link Scheduler} by delegating to {@link TestExecutorModule#provideScheduler()}.
     */
    public static final class ProvideSchedulerProvidesAdapter extends ProvidesBinding<Scheduler>
        implements Provider<Scheduler> {
        private final TestExecutorModule module;

        public ProvideSchedulerProvidesAdapter(TestExecutorModule module) {
            // Not singleton: every request builds a fresh inline Scheduler.
            super("com.qualarel.cache.Scheduler", false, "com.selvito.api.test.dagger.TestExecutorModule", "provideScheduler");
            this.module = module;
            setLibrary(true);
        }

        @Override public Scheduler get() {
            return module.provideScheduler();
        }
    }
}

/*
 * Wires the five providers of AnalyticsModule into a Dagger 1 object graph, each under a string
 * key made from the provided type's binary name. Each adapter follows the same order: attach asks
 * the Linker for the bindings its module method needs, getDependencies reports those same bindings
 * to the graph, and get reads them and calls the module method. The bindings form a chain: the
 * event sender feeds the sender delegate, the delegate feeds AnalyticsJalrolio, and
 * AnalyticsJalrolio plus AnalyticsGoogle feed Analytics. The dependency fields are set only in
 * attach, so get before attach would fail with a NullPointerException.
 */
package com.selvito.dagger;

import android.content.Context;

import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.helper.PackageHelper;
import com.selvito.helper.analytics.Analytics;
import com.selvito.helper.analytics.AnalyticsJalrolio;
import com.selvito.helper.analytics.AnalyticsGoogle;
import com.selvito.helper.analytics.AnalyticsHelper;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * The module adapter of {@link AnalyticsModule}.
 *
 * @see AnalyticsModule
 */
public final class AnalyticsModule$$ModuleAdapter
        extends ModuleAdapter<AnalyticsModule> {

    //region Constants

    private static final String[] INJECTS = {
        // Injected class names.

    };
    /**
     * Empty, so no static fields are injected when this module is installed.
     */
    private static final Class<?>[] STATIC_INJECTIONS = {
        // Static injected classes.

    };
    /**
     * No other modules are pulled in, so Tracker, UserDao, PackageHelper, AnalyticsHelper,
     * CurrentUserExecutorManager and the application Context must be bound by other modules in the
     * same graph.
     */
    private static final Class<?>[] INCLUDES = {
        // Included modules.

    };
    //endregion

    //region Constructor

    public AnalyticsModule$$ModuleAdapter() {
        // The flags are overrides = false, complete = false and library = true, matching the
        // @dagger.Module annotation; complete must stay false because several requested keys are
        // not bound here.
        super(AnalyticsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false /* complete */,
            true /* library */);
    }
    //endregion

    //region ModuleAdapter implementation

    @Override
    public AnalyticsModule newModule() {
        // The module keeps no state, so one plain instance serves every binding registered below.
        return new AnalyticsModule();
    }

    /**
     * Registers the bindings of this module.
     */
    @Override
    public void getBindings(BindingsGroup map, AnalyticsModule module) {
        // Each key must match, character for character, the string other bindings pass to
        // requestBinding; for example the delegate key contributed next is the same string
        // requested in ProvideAnalyticsApsalarProvidesAdapter.attach. Nested types use the '$'
        // form of their name.
        map.contributeProvidesBinding(
            "com.selvito.helper.analytics.AnalyticsJalrolio$JalrolioEventSender",
            new ProvideApsalarEventSenderProvidesAdapter(module));
        map.contributeProvidesBinding(
            "com.selvito.helper.analytics.AnalyticsJalrolio$JalrolioEventSenderDelegate",
            new ProvideApsalarEventSenderDelegateProvidesAdapter(module));
        map.contributeProvidesBinding(
            "com.selvito.helper.analytics.AnalyticsJalrolio",
            new ProvideAnalyticsApsalarProvidesAdapter(module));
        map.contributeProvidesBinding(
            "com.selvito.helper.analytics.AnalyticsGoogle",
            new ProvideAnalyticsGoogleProvidesAdapter(module));
        map.contributeProvidesBinding(
            "com.selvito.helper.analytics.Analytics",
            new ProvideAnalyticsProvidesAdapter(module));
    }
    //endregion

    //region Static Inner Classes

    /**
     * A module's binding for method
     * {@link AnalyticsModule#provideAnalytics(AnalyticsJalrolio, AnalyticsGoogle)}.
     */
    public static final class ProvideAnalyticsProvidesAdapter
            extends ProvidesBinding<Analytics>
            implements Provider<Analytics> {

        /**
         * One module instance, passed in by getBindings, is shared by all five adapters.
         */
        private final AnalyticsModule module;
        /**
         * Stays null until attach runs.
         */
        private Binding<AnalyticsJalrolio> analyticsJalrolio;
        private Binding<AnalyticsGoogle> analyticsGoogle;

        public ProvideAnalyticsProvidesAdapter(
                AnalyticsModule module) {
            // The second argument is the singleton flag; false here matches provideAnalytics
            // having no @Singleton, so each request calls the module method again and builds a new
            // compound object.
            super("com.selvito.helper.analytics.Analytics",
                false, "com.selvito.dagger.AnalyticsModule", "provideAnalytics");
            this.module = module;
            // Marks the binding as library, so the graph does not report it as an error when
            // nothing in the graph uses it.
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            // The key passed here must equal the one registered by
            // ProvideAnalyticsApsalarProvidesAdapter; AnalyticsModule.class is passed as the class
            // that requires the binding.
            analyticsJalrolio = (Binding<AnalyticsJalrolio>) linker
                .requestBinding("com.selvito.helper.analytics.AnalyticsJalrolio",
                AnalyticsModule.class, getClass().getClassLoader());
            analyticsGoogle = (Binding<AnalyticsGoogle>) linker
                .requestBinding("com.selvito.helper.analytics.AnalyticsGoogle",
                AnalyticsModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(
                java.util.Set<Binding<?>> getBindings,
                java.util.Set<Binding<?>> injectMembersBindings) {
            // Lists exactly the two bindings that get reads, so the graph can check and link them
            // before this binding is used.
            getBindings.add(analyticsJalrolio);
            getBindings.add(analyticsGoogle);
        }

        @Override
        public Analytics get() {
            // Both arguments come from singleton bindings, so each new compound wraps the same two
            // analytics instances.
            return module.provideAnalytics(
                analyticsJalrolio.get(),
                analyticsGoogle.get());
        }
    }

    /**
     * A module's binding for method
     * {@link AnalyticsModule#provideAnalyticsGoogle(com.google.android.gms.analytics.Tracker, com.selvito.api.dao.UserDao)}.
     */
    public static final class ProvideAnalyticsGoogleProvidesAdapter
            extends ProvidesBinding<AnalyticsGoogle>
            implements Provider<AnalyticsGoogle> {

        private final AnalyticsModule module;
        private Binding<com.google.android.gms.analytics.Tracker> tracker;
        private Binding<com.selvito.api.dao.UserDao> userDao;

        public ProvideAnalyticsGoogleProvidesAdapter(
                AnalyticsModule module) {
            // Singleton flag true, matching @Singleton on provideAnalyticsGoogle.
            super("com.selvito.helper.analytics.AnalyticsGoogle",
                true, "com.selvito.dagger.AnalyticsModule", "provideAnalyticsGoogle");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            // Tracker and UserDao are not contributed by this module and must be found in another
            // module of the graph.
            tracker = (Binding<com.google.android.gms.analytics.Tracker>) linker
                .requestBinding("com.google.android.gms.analytics.Tracker",
                AnalyticsModule.class, getClass().getClassLoader());
            userDao = (Binding<com.selvito.api.dao.UserDao>) linker
                .requestBinding("com.selvito.api.dao.UserDao",
                AnalyticsModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(
                java.util.Set<Binding<?>> getBindings,
                java.util.Set<Binding<?>> injectMembersBindings) {
            getBindings.add(tracker);
            getBindings.add(userDao);
        }

        @Override
        public AnalyticsGoogle get() {
            // The module method also calls register() on the new object before returning it.
            return module.provideAnalyticsGoogle(
                tracker.get(),
                userDao.get());
        }
    }

    /**
     * A module's binding for method
     * {@link AnalyticsModule#provideAnalyticsApsalar(AnalyticsHelper, AnalyticsJalrolio.JalrolioEventSenderDelegate, CurrentUserExecutorManager, Context)}.
     */
    public static final class ProvideAnalyticsApsalarProvidesAdapter
            extends ProvidesBinding<AnalyticsJalrolio>
            implements Provider<AnalyticsJalrolio> {

        private final AnalyticsModule module;
        private Binding<AnalyticsHelper> analyticsHelper;
        private Binding<AnalyticsJalrolio.JalrolioEventSenderDelegate> apsalarEventSender;
        private Binding<CurrentUserExecutorManager> currentUserExecutorManager;
        private Binding<Context> context;

        public ProvideAnalyticsApsalarProvidesAdapter(
                AnalyticsModule module) {
            // Singleton flag true, matching @Singleton on provideAnalyticsApsalar.
            super("com.selvito.helper.analytics.AnalyticsJalrolio",
                true, "com.selvito.dagger.AnalyticsModule", "provideAnalyticsApsalar");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            analyticsHelper = (Binding<AnalyticsHelper>) linker
                .requestBinding("com.selvito.helper.analytics.AnalyticsHelper",
                AnalyticsModule.class, getClass().getClassLoader());
            // Requests the delegate key rather than the raw sender key, so this binding depends on
            // ProvideApsalarEventSenderDelegateProvidesAdapter.
            apsalarEventSender = (Binding<AnalyticsJalrolio.JalrolioEventSenderDelegate>) linker
                .requestBinding("com.selvito.helper.analytics.AnalyticsJalrolio$JalrolioEventSenderDelegate",
                AnalyticsModule.class, getClass().getClassLoader());
            currentUserExecutorManager = (Binding<CurrentUserExecutorManager>) linker
                .requestBinding("com.selvito.api.async.CurrentUserExecutorManager",
                AnalyticsModule.class, getClass().getClassLoader());
            // The key carries the ForApplication qualifier, so only a Context bound with that
            // qualifier satisfies it; an unqualified Context binding does not.
            context = (Binding<Context>) linker
                .requestBinding("@com.selvito.dagger.annotation.ForApplication()/android.content.Context",
                AnalyticsModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(
                java.util.Set<Binding<?>> getBindings,
                java.util.Set<Binding<?>> injectMembersBindings) {
            // All four bindings read by get are listed here.
            getBindings.add(analyticsHelper);
            getBindings.add(apsalarEventSender);
            getBindings.add(currentUserExecutorManager);
            getBindings.add(context);
        }

        @Override
        public AnalyticsJalrolio get() {
            // Arguments are passed in the order the module method declares them; the Context is
            // used by the module to build UserPreferences.
            return module.provideAnalyticsApsalar(
                analyticsHelper.get(),
                apsalarEventSender.get(),
                currentUserExecutorManager.get(),
                context.get());
        }
    }

    /**
     * A module's binding for method
     * {@link AnalyticsModule#provideApsalarEventSenderDelegate(AnalyticsJalrolio.JalrolioEventSender)}.
     */
    public static final class ProvideApsalarEventSenderDelegateProvidesAdapter
            extends ProvidesBinding<AnalyticsJalrolio.JalrolioEventSenderDelegate>
            implements Provider<AnalyticsJalrolio.JalrolioEventSenderDelegate> {

        private final AnalyticsModule module;
        private Binding<AnalyticsJalrolio.JalrolioEventSender> jalrolioEventSender;

        public ProvideApsalarEventSenderDelegateProvidesAdapter(
                AnalyticsModule module) {
            // The AnalyticsJalrolio binding requests this delegate key, not the raw sender key.
            // The sender therefore reaches AnalyticsJalrolio only through this delegate.
            super("com.selvito.helper.analytics.AnalyticsJalrolio$JalrolioEventSenderDelegate",
                true, "com.selvito.dagger.AnalyticsModule", "provideApsalarEventSenderDelegate");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            // Resolved through the key contributed by ProvideApsalarEventSenderProvidesAdapter.
            jalrolioEventSender = (Binding<AnalyticsJalrolio.JalrolioEventSender>) linker
                .requestBinding("com.selvito.helper.analytics.AnalyticsJalrolio$JalrolioEventSender",
                AnalyticsModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(
                java.util.Set<Binding<?>> getBindings,
                java.util.Set<Binding<?>> injectMembersBindings) {
            getBindings.add(jalrolioEventSender);
        }

        @Override
        public AnalyticsJalrolio.JalrolioEventSenderDelegate get() {
            // Wraps the sender singleton; the result is the value that AnalyticsJalrolio receives.
            return module.provideApsalarEventSenderDelegate(
                jalrolioEventSender.get());
        }
    }

    /**
     * A module's binding for method
     * {@link AnalyticsModule#provideApsalarEventSender(Context, PackageHelper)}.
     */
    public static final class ProvideApsalarEventSenderProvidesAdapter
            extends ProvidesBinding<AnalyticsJalrolio.JalrolioEventSender>
            implements Provider<AnalyticsJalrolio.JalrolioEventSender> {

        private final AnalyticsModule module;
        private Binding<Context> context;
        private Binding<PackageHelper> packageHelper;

        public ProvideApsalarEventSenderProvidesAdapter(
                AnalyticsModule module) {
            // Singleton flag true, matching @Singleton on provideApsalarEventSender.
            super("com.selvito.helper.analytics.AnalyticsJalrolio$JalrolioEventSender",
                true, "com.selvito.dagger.AnalyticsModule", "provideApsalarEventSender");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            // Same qualified key as the Context request in ProvideAnalyticsApsalarProvidesAdapter,
            // so both resolve to the same binding.
            context = (Binding<Context>) linker
                .requestBinding("@com.selvito.dagger.annotation.ForApplication()/android.content.Context",
                AnalyticsModule.class, getClass().getClassLoader());
            packageHelper = (Binding<PackageHelper>) linker
                .requestBinding("com.selvito.helper.PackageHelper",
                AnalyticsModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(
                java.util.Set<Binding<?>> getBindings,
                java.util.Set<Binding<?>> injectMembersBindings) {
            getBindings.add(context);
            getBindings.add(packageHelper);
        }

        @Override
        public AnalyticsJalrolio.JalrolioEventSender get() {
            // Start of the chain: this sender feeds the delegate binding, which feeds
            // AnalyticsJalrolio.
            return module.provideApsalarEventSender(
                context.get(),
                packageHelper.get());
        }
    }
    //endregion
}

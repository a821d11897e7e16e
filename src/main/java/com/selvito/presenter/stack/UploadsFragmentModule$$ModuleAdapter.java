/*
 * Registers the providers of UploadsFragmentModule with a Dagger 1 object graph. The static arrays
 * tell the graph which members key the module injects, that it has no static injections and that
 * it includes GlideFragmentModule. getBindings then adds three ProvidesBinding objects under their
 * string keys. Each get on one of them calls one module method.
 */
package com.selvito.presenter.stack;

import android.support.v4.app.Fragment;

import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.home.newtrending.NewPostsItemListener;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class UploadsFragmentModule$$ModuleAdapter extends ModuleAdapter<UploadsFragmentModule> {
    /**
     * The key uses the members/ prefix, matching the members key that
     * UploadsFragment$$InjectAdapter passes to its own constructor.
     */
    private static final String[] INJECTS = { "members/com.selvito.presenter.stack.UploadsFragment", };
    private static final Class<?>[] STATIC_INJECTIONS = { };
    private static final Class<?>[] INCLUDES = { GlideFragmentModule.class, };

    public UploadsFragmentModule$$ModuleAdapter() {
        super(UploadsFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
    }

    @Override public void getBindings(BindingsGroup map, UploadsFragmentModule module) {
        // These keys must equal the provide keys the bindings pass to their own constructors and
        // the keys requested elsewhere in the graph, or the Linker cannot connect them.
        map.contributeProvidesBinding("android.support.v4.app.Fragment", new ProvideFragmentProvidesAdapter(module));
        map.contributeProvidesBinding("com.selvito.presenter.home.newtrending.NewPostsItemListener", new ProvideNewTrendingPostListenrProvidesAdapter(module));
        // The $ in the key is the binary name of the nested LifecycleProvider type.
        map.contributeProvidesBinding("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", new ProvideLifecycleProviderProvidesAdapter(module));
    }

    public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<Fragment>
            implements Provider<Fragment> {
        private final UploadsFragmentModule module;

        public ProvideFragmentProvidesAdapter(UploadsFragmentModule module) {
            // The false flag means not a singleton, so each request calls provideFragment again;
            // the last two arguments name the module class and the method.
            super("android.support.v4.app.Fragment", false, "com.selvito.presenter.stack.UploadsFragmentModule", "provideFragment");
            this.module = module;
            setLibrary(false);
        }

        @Override public Fragment get() {
            return module.provideFragment();
        }
    }

    public static final class ProvideNewTrendingPostListenrProvidesAdapter extends ProvidesBinding<NewPostsItemListener>
            implements Provider<NewPostsItemListener> {
        private final UploadsFragmentModule module;

        public ProvideNewTrendingPostListenrProvidesAdapter(UploadsFragmentModule module) {
            super("com.selvito.presenter.home.newtrending.NewPostsItemListener", false, "com.selvito.presenter.stack.UploadsFragmentModule", "provideNewTrendingPostListenr");
            this.module = module;
            setLibrary(false);
        }

        @Override public NewPostsItemListener get() {
            return module.provideNewTrendingPostListenr();
        }
    }

    public static final class ProvideLifecycleProviderProvidesAdapter extends ProvidesBinding<LifecycleMainObservable.LifecycleProvider>
            implements Provider<LifecycleMainObservable.LifecycleProvider> {
        private final UploadsFragmentModule module;

        public ProvideLifecycleProviderProvidesAdapter(UploadsFragmentModule module) {
            // true marks this binding as a singleton, matching @Singleton on
            // provideLifecycleProvider, so one LifecycleProvider is shared within a graph.
            super("com.qualarel.rx.android.LifecycleMainObservable$LifecycleProvider", true, "com.selvito.presenter.stack.UploadsFragmentModule", "provideLifecycleProvider");
            this.module = module;
            setLibrary(false);
        }

        @Override public LifecycleMainObservable.LifecycleProvider get() {
            return module.provideLifecycleProvider();
        }
    }
}

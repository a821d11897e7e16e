/*
 * Registers ApplicationModule's eleven provider methods with a Dagger 1 object graph, using one
 * binding object per method. The constructor declares the members-injection entry points, the
 * eight included modules and the complete and library flags, and getBindings then adds each
 * binding to the group under its string key. When the graph links, each binding's attach asks the
 * Linker for the bindings of the provider method's parameters, getDependencies reports them for
 * validation, and get calls the module method with the resolved values, so attach must run before
 * get. Every binding holds the same module instance that was passed to getBindings.
 */
package com.selvito.dagger;

import android.content.Context;

import com.selvito.api.SelvitoDaoModule;
import com.selvito.api.SelvitoServiceModule;
import com.selvito.api.base.TimeSource;
import com.selvito.api.dao.FavoriteDao;
import com.selvito.api.database.LovesProvider;
import com.selvito.api.database.StreamsLoveProvider;
import com.selvito.api.database.StreamsLoveProviderImpl;
import com.selvito.api.presenter.helper.RxFavoriteMaker;
import com.selvito.api.presenter.notifications.NotificationsStore;
import com.selvito.api.presenter.notifications.NotificationsStoreImpl;
import com.selvito.api.presenter.post.love.UserLoveStore;
import com.selvito.api.presenter.upload.UploadStore;
import com.selvito.content.AppPreferences;
import com.selvito.content.helper.gcm.Gcm;
import com.selvito.content.helper.gcm.NotificationManagerHelper;
import com.selvito.content.helper.gcm.NotificationManagerHelperImpl;
import com.selvito.content.helper.love.LovesProviderHelper;
import com.selvito.helper.NotificationsUploadObserver;
import com.selvito.helper.TapjoyHelper;
import com.selvito.helper.analytics.Analytics;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link ApplicationModule}.
 */
public final class ApplicationModule$$ModuleAdapter extends ModuleAdapter<ApplicationModule> {
  /**
   * The members/ prefix marks members-injection keys, so these two classes have their fields
   * filled from this graph rather than being constructed by it.
   */
  private static final String[] INJECTS = { "members/com.selvito.MainApplication$MultiDexApplicationFix", "members/com.selvito.helper.analytics.InstallReferrerReceiver", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * Mirrors the includes list of ApplicationModule's annotation, in the same order, so the
   * bindings of each listed module join the same graph as this one.
   */
  private static final Class<?>[] INCLUDES = {
    BaseModule.class,
    com.selvito.api.SelvitoServiceModule.class,
    NetworkModule.class,
    AnalyticsModule.class,
    GlideApplicationModule.class,
    FacebookModule.class,
    com.selvito.api.SelvitoDaoModule.class,
    FirebaseModule.class,
  };

  /**
   * complete = true means every key these bindings request must be resolvable within this module
   * and its includes. library = true keeps bindings that nothing injects from being reported as
   * unused. There is no newModule override here, unlike the other two adapters, because
   * ApplicationModule has no no-argument constructor, so a ready instance has to be handed to the
   * graph.
   */
  public ApplicationModule$$ModuleAdapter() {
    super(ApplicationModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, true /*library*/);
  }

  /**
   * Each key is the bound type's name, prefixed by the qualifier annotation where there is one, as
   * in the ForApplication Context key; a requester must use the identical string to reach the
   * binding. UserLoveStore goes to ProvideUploadStoreProvidesAdapter2 because both of its module
   * methods share the name provideUploadStore.
   */
  @Override public void getBindings(BindingsGroup map, ApplicationModule module) {
    map.contributeProvidesBinding("@com.selvito.dagger.annotation.ForApplication()/android.content.Context", new ProvideApplicationContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.content.helper.gcm.Gcm", new ProvideGcmProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.content.helper.gcm.NotificationManagerHelper", new ProvideNotificationManagerHelperProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.api.database.LovesProvider", new ProvideLovesProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.api.presenter.upload.UploadStore", new ProvideUploadStoreProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.api.presenter.post.love.UserLoveStore", new ProvideUploadStoreProvidesAdapter2(module));
    map.contributeProvidesBinding("com.selvito.api.database.StreamsLoveProvider", new ProvideStreamsLoveProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.api.base.TimeSource", new ProvideTimeSourceProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.api.presenter.notifications.NotificationsStore", new ProvideNotificationsStoreProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.api.presenter.helper.RxFavoriteMaker", new ProvideFavoriteMakerProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.helper.TapjoyHelper", new ProvideTapjoyHelperProvidesAdapter(module));
  }

  /**
   * A singleton binding (the second super argument is true) for the application Context. It has no
   * parameters, so it needs no attach or getDependencies override.
   */
  public static final class ProvideApplicationContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final ApplicationModule module;

    public ProvideApplicationContextProvidesAdapter(ApplicationModule module) {
      super("@com.selvito.dagger.annotation.ForApplication()/android.content.Context", true, "com.selvito.dagger.ApplicationModule", "provideApplicationContext");
      this.module = module;
      // Mirrors the module's library flag on each binding, so that a binding nobody injects is not
      // flagged.
      setLibrary(true);
    }

    /**
     * Returns the MainApplication the module stores; as a singleton, the graph calls this at most
     * once and reuses the result.
     */
    @Override public Context get() {
      return module.provideApplicationContext();
    }
  }

  /**
   * Not a singleton (false), so every get builds a fresh GcmImpl through provideGcm.
   */
  public static final class ProvideGcmProvidesAdapter extends ProvidesBinding<Gcm>
      implements Provider<Gcm> {
    private final ApplicationModule module;

    public ProvideGcmProvidesAdapter(ApplicationModule module) {
      super("com.selvito.content.helper.gcm.Gcm", false, "com.selvito.dagger.ApplicationModule", "provideGcm");
      this.module = module;
      setLibrary(true);
    }

    @Override public Gcm get() {
      return module.provideGcm();
    }
  }

  /**
   * Not scoped here, so whether callers share one helper depends only on how the
   * NotificationManagerHelperImpl binding is scoped.
   */
  public static final class ProvideNotificationManagerHelperProvidesAdapter extends ProvidesBinding<NotificationManagerHelper>
      implements Provider<NotificationManagerHelper> {
    private final ApplicationModule module;
    private Binding<NotificationManagerHelperImpl> notificationManager;

    public ProvideNotificationManagerHelperProvidesAdapter(ApplicationModule module) {
      super("com.selvito.content.helper.gcm.NotificationManagerHelper", false, "com.selvito.dagger.ApplicationModule", "provideNotificationManagerHelper");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Runs while the graph links. Until it has run, notificationManager is null and get would
     * throw a NullPointerException. Passing ApplicationModule.class names the module that asked,
     * for the Linker's error reports.
     */
    @SuppressWarnings("unchecked") @Override public void attach(Linker linker) {
      notificationManager = (Binding<NotificationManagerHelperImpl>) linker.requestBinding("com.selvito.content.helper.gcm.NotificationManagerHelperImpl", ApplicationModule.class, getClass().getClassLoader());
    }

    /**
     * Reporting the requested binding lets the graph check for missing or cyclic dependencies
     * before anything is injected.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(notificationManager);
    }

    @Override public NotificationManagerHelper get() {
      return module.provideNotificationManagerHelper(notificationManager.get());
    }
  }

  /**
   * An unscoped pass-through that returns whatever the LovesProviderHelper binding yields, typed
   * as LovesProvider.
   */
  public static final class ProvideLovesProviderProvidesAdapter extends ProvidesBinding<LovesProvider>
      implements Provider<LovesProvider> {
    private final ApplicationModule module;
    private Binding<LovesProviderHelper> lovesProviderHelper;

    public ProvideLovesProviderProvidesAdapter(ApplicationModule module) {
      super("com.selvito.api.database.LovesProvider", false, "com.selvito.dagger.ApplicationModule", "provideLovesProvider");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked") @Override public void attach(Linker linker) {
      lovesProviderHelper = (Binding<LovesProviderHelper>) linker.requestBinding("com.selvito.content.helper.love.LovesProviderHelper", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(lovesProviderHelper);
    }

    @Override public LovesProvider get() {
      return module.provideLovesProvider(lovesProviderHelper.get());
    }
  }

  /**
   * A singleton, so provideUploadStore runs once per graph and the NotificationsUploadObserver is
   * attached to that one store only.
   */
  public static final class ProvideUploadStoreProvidesAdapter extends ProvidesBinding<UploadStore>
      implements Provider<UploadStore> {
    private final ApplicationModule module;
    private Binding<NotificationsUploadObserver> observer;

    public ProvideUploadStoreProvidesAdapter(ApplicationModule module) {
      super("com.selvito.api.presenter.upload.UploadStore", true, "com.selvito.dagger.ApplicationModule", "provideUploadStore");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked") @Override public void attach(Linker linker) {
      observer = (Binding<NotificationsUploadObserver>) linker.requestBinding("com.selvito.helper.NotificationsUploadObserver", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(observer);
    }

    @Override public UploadStore get() {
      // The observer is resolved first; the module then creates the store and registers the
      // observer before returning it.
      return module.provideUploadStore(observer.get());
    }
  }

  /**
   * Serves the UserLoveStore key. get passes an AppPreferences, so Java overload resolution picks
   * the provideUploadStore overload that returns a UserLoveStoreImpl.
   */
  public static final class ProvideUploadStoreProvidesAdapter2 extends ProvidesBinding<UserLoveStore>
      implements Provider<UserLoveStore> {
    private final ApplicationModule module;
    private Binding<AppPreferences> appPreferences;

    public ProvideUploadStoreProvidesAdapter2(ApplicationModule module) {
      super("com.selvito.api.presenter.post.love.UserLoveStore", true, "com.selvito.dagger.ApplicationModule", "provideUploadStore");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked") @Override public void attach(Linker linker) {
      appPreferences = (Binding<AppPreferences>) linker.requestBinding("com.selvito.content.AppPreferences", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(appPreferences);
    }

    @Override public UserLoveStore get() {
      return module.provideUploadStore(appPreferences.get());
    }
  }

  /**
   * A singleton: the first StreamsLoveProviderImpl resolved is cached and handed out as
   * StreamsLoveProvider from then on, even if the Impl binding itself is unscoped.
   */
  public static final class ProvideStreamsLoveProviderProvidesAdapter extends ProvidesBinding<StreamsLoveProvider>
      implements Provider<StreamsLoveProvider> {
    private final ApplicationModule module;
    private Binding<StreamsLoveProviderImpl> provider;

    public ProvideStreamsLoveProviderProvidesAdapter(ApplicationModule module) {
      super("com.selvito.api.database.StreamsLoveProvider", true, "com.selvito.dagger.ApplicationModule", "provideStreamsLoveProvider");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked") @Override public void attach(Linker linker) {
      provider = (Binding<StreamsLoveProviderImpl>) linker.requestBinding("com.selvito.api.database.StreamsLoveProviderImpl", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(provider);
    }

    @Override public StreamsLoveProvider get() {
      return module.provideStreamsLoveProvider(provider.get());
    }
  }

  /**
   * A singleton with no dependencies, so there is one TimeSourceImpl per graph.
   */
  public static final class ProvideTimeSourceProvidesAdapter extends ProvidesBinding<TimeSource>
      implements Provider<TimeSource> {
    private final ApplicationModule module;

    public ProvideTimeSourceProvidesAdapter(ApplicationModule module) {
      super("com.selvito.api.base.TimeSource", true, "com.selvito.dagger.ApplicationModule", "provideTimeSource");
      this.module = module;
      setLibrary(true);
    }

    @Override public TimeSource get() {
      return module.provideTimeSource();
    }
  }

  /**
   * Like the StreamsLoveProvider binding, this caches the first NotificationsStoreImpl it resolves
   * and serves it under the interface key.
   */
  public static final class ProvideNotificationsStoreProvidesAdapter extends ProvidesBinding<NotificationsStore>
      implements Provider<NotificationsStore> {
    private final ApplicationModule module;
    private Binding<NotificationsStoreImpl> impl;

    public ProvideNotificationsStoreProvidesAdapter(ApplicationModule module) {
      super("com.selvito.api.presenter.notifications.NotificationsStore", true, "com.selvito.dagger.ApplicationModule", "provideNotificationsStore");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked") @Override public void attach(Linker linker) {
      impl = (Binding<NotificationsStoreImpl>) linker.requestBinding("com.selvito.api.presenter.notifications.NotificationsStoreImpl", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(impl);
    }

    @Override public NotificationsStore get() {
      return module.provideNotificationsStore(impl.get());
    }
  }

  /**
   * The provider method takes two dependencies, so both keys are requested in attach, both are
   * reported in getDependencies, and both are resolved in parameter order in get. Adding a
   * parameter to provideFavoriteMaker means updating all three methods.
   */
  public static final class ProvideFavoriteMakerProvidesAdapter extends ProvidesBinding<RxFavoriteMaker>
      implements Provider<RxFavoriteMaker> {
    private final ApplicationModule module;
    private Binding<FavoriteDao> favoriteDao;
    private Binding<Analytics> analytics;

    public ProvideFavoriteMakerProvidesAdapter(ApplicationModule module) {
      super("com.selvito.api.presenter.helper.RxFavoriteMaker", true, "com.selvito.dagger.ApplicationModule", "provideFavoriteMaker");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked") @Override public void attach(Linker linker) {
      favoriteDao = (Binding<FavoriteDao>) linker.requestBinding("com.selvito.api.dao.FavoriteDao", ApplicationModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.selvito.helper.analytics.Analytics", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(favoriteDao);
      getBindings.add(analytics);
    }

    @Override public RxFavoriteMaker get() {
      return module.provideFavoriteMaker(favoriteDao.get(), analytics.get());
    }
  }

  /**
   * Depends on the qualified application Context. The key string in attach must carry the
   * ForApplication prefix to reach ProvideApplicationContextProvidesAdapter rather than an
   * unqualified Context binding.
   */
  public static final class ProvideTapjoyHelperProvidesAdapter extends ProvidesBinding<TapjoyHelper>
      implements Provider<TapjoyHelper> {
    private final ApplicationModule module;
    private Binding<Context> context;

    public ProvideTapjoyHelperProvidesAdapter(ApplicationModule module) {
      super("com.selvito.helper.TapjoyHelper", true, "com.selvito.dagger.ApplicationModule", "provideTapjoyHelper");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked") @Override public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("@com.selvito.dagger.annotation.ForApplication()/android.content.Context", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override public TapjoyHelper get() {
      return module.provideTapjoyHelper(context.get());
    }
  }
}

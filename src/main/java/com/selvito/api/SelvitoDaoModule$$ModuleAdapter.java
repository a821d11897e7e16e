/*
 * Registers the six DAO providers of SelvitoDaoModule with a Dagger object graph under string
 * keys, and adapts each @Provides method to Dagger's linking cycle. getBindings creates one nested
 * binding per DAO type, and each binding holds the module instance. The linker first calls attach
 * on a binding to look up its inputs by key, then getDependencies so the graph can be validated.
 * Only after that may get run, which pulls every input and calls the matching module method. The
 * StreamsDaos and PostsResponseDao bindings both request the PostsDao binding, and all three are
 * singleton, so within one graph they share a single PostsDao.
 */
package com.selvito.api;

import com.firebase.client.Firebase;
import com.selvito.api.async.AvatarUpdateExecutorManager;
import com.selvito.api.async.CurrentUserExecutorManager;
import com.selvito.api.async.SelvitoDescription;
import com.selvito.api.dao.ChatMessageDaos;
import com.selvito.api.dao.GcmNotificationsDaos;
import com.selvito.api.dao.PostsDao;
import com.selvito.api.dao.PostsResponseDao;
import com.selvito.api.dao.StreamsDaos;
import com.selvito.api.dao.UserDao;
import com.selvito.api.database.LovesProvider;
import com.selvito.api.database.StreamsLoveProvider;
import com.selvito.helper.analytics.Analytics;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import net.sf.oval.Validator;

import rx.Scheduler;

/**
 * A manifest of {@code SelvitoDaoModule} and its dependencies.
 */
public final class SelvitoDaoModule$$ModuleAdapter extends ModuleAdapter<SelvitoDaoModule> {
  /**
   * All three arrays are empty: the module names no entry-point classes, no static injections and
   * no included modules, so this adapter only contributes bindings.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public SelvitoDaoModule$$ModuleAdapter() {
    // After the arrays, the first false means the module overrides no other bindings. The second
    // false marks the module incomplete, since its inputs are bound elsewhere. The final true
    // marks it a library, so bindings nobody injects are not reported.
    super(SelvitoDaoModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public SelvitoDaoModule newModule() {
    // The module declares no fields, so a fresh no-argument instance is enough whenever the graph
    // needs to create one itself.
    return new SelvitoDaoModule();
  }

  @Override
  public void getBindings(BindingsGroup map, SelvitoDaoModule module) {
    // Each key is the fully qualified type name, and it must equal the string that attach methods
    // pass to requestBinding. For example, com.selvito.api.dao.PostsDao is contributed here and
    // requested again by the StreamsDaos and PostsResponseDao bindings.
    map.contributeProvidesBinding("com.selvito.api.dao.StreamsDaos", new ProvideStreamsDaosProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.api.dao.PostsDao", new ProvidePostsDaoProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.api.dao.UserDao", new ProvideUserDaoProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.api.dao.PostsResponseDao", new ProvidePostsResponseDaoProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.api.dao.GcmNotificationsDaos", new ProvideGcmNotificationDaoProvidesAdapter(module));
    // The ChatMessageDaos key is served by the class ending in 2, whose get calls the
    // provideStreamsDaos overload that takes a Firebase.
    map.contributeProvidesBinding("com.selvito.api.dao.ChatMessageDaos", new ProvideStreamsDaosProvidesAdapter2(module));
  }

  /**
   * A {@code Binding<StreamsDaos>} used to inject the {@code StreamsDaos} to the {@code @Provides StreamsDaos} method.
   */
  public static final class ProvideStreamsDaosProvidesAdapter extends ProvidesBinding<StreamsDaos> implements Provider<StreamsDaos> {
    /**
     * The module instance whose provide method get calls; it is set once in the constructor.
     */
    private final SelvitoDaoModule module;
    /**
     * This field and the other Binding fields below stay null until attach runs, so get must not
     * be called before the graph has linked this binding.
     */
    private Binding<SelvitoService> selvitoService;
    private Binding<Scheduler> networkScheduler;
    private Binding<StreamsLoveProvider> streamsLoveProvider;
    private Binding<Validator> validator;
    private Binding<PostsDao> postsDao;
    private Binding<Analytics> analytics;

    public ProvideStreamsDaosProvidesAdapter(SelvitoDaoModule module) {
      // The arguments are the key this binding provides, then true for singleton to match
      // @Singleton on the module method, then the module class and method name used in error
      // messages.
      super("com.selvito.api.dao.StreamsDaos", true, "com.selvito.api.SelvitoDaoModule", "provideStreamsDaos");
      this.module = module;
      // Library mode keeps this binding from being reported as unused when nothing in the graph
      // injects StreamsDaos.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Each key must equal the provide key of the binding that supplies it. SelvitoDaoModule.class
      // is recorded as the requirer for error reporting, and the class loader resolves the named
      // types.
      selvitoService = (Binding<SelvitoService>) linker.requestBinding("com.selvito.api.SelvitoService", SelvitoDaoModule.class, getClass().getClassLoader());
      // The qualifier annotation is part of the key, so this resolves to the network Scheduler
      // rather than the UI one, even though both have type rx.Scheduler.
      networkScheduler = (Binding<Scheduler>) linker.requestBinding("@com.qualarel.rx.dagger.NetworkScheduler()/rx.Scheduler", SelvitoDaoModule.class, getClass().getClassLoader());
      streamsLoveProvider = (Binding<StreamsLoveProvider>) linker.requestBinding("com.selvito.api.database.StreamsLoveProvider", SelvitoDaoModule.class, getClass().getClassLoader());
      validator = (Binding<Validator>) linker.requestBinding("net.sf.oval.Validator", SelvitoDaoModule.class, getClass().getClassLoader());
      postsDao = (Binding<PostsDao>) linker.requestBinding("com.selvito.api.dao.PostsDao", SelvitoDaoModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.selvito.helper.analytics.Analytics", SelvitoDaoModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Every binding obtained in attach is added here so the graph can validate that each input
      // is bound. injectMembersBindings stays empty because the DAO is built by calling a method,
      // not by member injection.
      getBindings.add(selvitoService);
      getBindings.add(networkScheduler);
      getBindings.add(streamsLoveProvider);
      getBindings.add(validator);
      getBindings.add(postsDao);
      getBindings.add(analytics);
    }

    @Override
    public StreamsDaos get() {
      // Each input's get is called in the order of provideStreamsDaos's parameters. Because this
      // binding is singleton, the graph keeps the first result instead of calling the module
      // again.
      return module.provideStreamsDaos(selvitoService.get(), networkScheduler.get(), streamsLoveProvider.get(), validator.get(), postsDao.get(), analytics.get());
    }
  }

  /**
   * A {@code Binding<PostsDao>} used to inject the {@code PostsDao} to the {@code @Provides PostsDao} method.
   */
  public static final class ProvidePostsDaoProvidesAdapter extends ProvidesBinding<PostsDao> implements Provider<PostsDao> {
    private final SelvitoDaoModule module;
    private Binding<SelvitoService> selvitoService;
    private Binding<Validator> validator;
    /**
     * uiScheduler and networkScheduler share the type Scheduler; they differ only in the qualifier
     * carried in the keys requested for them.
     */
    private Binding<Scheduler> uiScheduler;
    private Binding<SelvitoDescription> selvitoDescription;
    private Binding<LovesProvider> lovesProvider;
    private Binding<Scheduler> networkScheduler;
    private Binding<Analytics> analytics;

    public ProvidePostsDaoProvidesAdapter(SelvitoDaoModule module) {
      super("com.selvito.api.dao.PostsDao", true, "com.selvito.api.SelvitoDaoModule", "providePostsDao");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      selvitoService = (Binding<SelvitoService>) linker.requestBinding("com.selvito.api.SelvitoService", SelvitoDaoModule.class, getClass().getClassLoader());
      validator = (Binding<Validator>) linker.requestBinding("net.sf.oval.Validator", SelvitoDaoModule.class, getClass().getClassLoader());
      // The UiScheduler qualifier in this key selects the UI Scheduler. The same type with the
      // NetworkScheduler qualifier is requested further down.
      uiScheduler = (Binding<Scheduler>) linker.requestBinding("@com.qualarel.rx.dagger.UiScheduler()/rx.Scheduler", SelvitoDaoModule.class, getClass().getClassLoader());
      selvitoDescription = (Binding<SelvitoDescription>) linker.requestBinding("com.selvito.api.async.SelvitoDescription", SelvitoDaoModule.class, getClass().getClassLoader());
      lovesProvider = (Binding<LovesProvider>) linker.requestBinding("com.selvito.api.database.LovesProvider", SelvitoDaoModule.class, getClass().getClassLoader());
      networkScheduler = (Binding<Scheduler>) linker.requestBinding("@com.qualarel.rx.dagger.NetworkScheduler()/rx.Scheduler", SelvitoDaoModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.selvito.helper.analytics.Analytics", SelvitoDaoModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(selvitoService);
      getBindings.add(validator);
      getBindings.add(uiScheduler);
      getBindings.add(selvitoDescription);
      getBindings.add(lovesProvider);
      getBindings.add(networkScheduler);
      getBindings.add(analytics);
    }

    @Override
    public PostsDao get() {
      // The argument order must match providePostsDao's parameter list: service, validator, UI
      // scheduler, description, loves provider, network scheduler, analytics. Swapping the two
      // Scheduler arguments would still compile, because they share a type.
      return module.providePostsDao(selvitoService.get(), validator.get(), uiScheduler.get(), selvitoDescription.get(), lovesProvider.get(), networkScheduler.get(), analytics.get());
    }
  }

  /**
   * A {@code Binding<UserDao>} used to inject the {@code UserDao} to the {@code @Provides UserDao} method.
   */
  public static final class ProvideUserDaoProvidesAdapter extends ProvidesBinding<UserDao> implements Provider<UserDao> {
    private final SelvitoDaoModule module;
    /**
     * This binding yields a Provider rather than a CurrentUserExecutorManager, so UserDao receives
     * a factory it can call later instead of an instance made when UserDao is built.
     */
    private Binding<Provider<CurrentUserExecutorManager>> currentUserExecutorManagerProvider;
    private Binding<Provider<AvatarUpdateExecutorManager>> avatarUpdateExecutorManagerProvider;
    private Binding<Scheduler> uiScheduler;
    private Binding<AuthTokenFactory> authTokenFactory;
    private Binding<SelvitoService> selvitoService;
    private Binding<Scheduler> networkScheduler;
    private Binding<Validator> validator;

    public ProvideUserDaoProvidesAdapter(SelvitoDaoModule module) {
      super("com.selvito.api.dao.UserDao", true, "com.selvito.api.SelvitoDaoModule", "provideUserDao");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // A key of the form javax.inject.Provider<T> asks the linker for T's binding wrapped as a
      // Provider. The binding for T itself must still exist in the graph.
      currentUserExecutorManagerProvider = (Binding<Provider<CurrentUserExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.CurrentUserExecutorManager>", SelvitoDaoModule.class, getClass().getClassLoader());
      avatarUpdateExecutorManagerProvider = (Binding<Provider<AvatarUpdateExecutorManager>>) linker.requestBinding("javax.inject.Provider<com.selvito.api.async.AvatarUpdateExecutorManager>", SelvitoDaoModule.class, getClass().getClassLoader());
      uiScheduler = (Binding<Scheduler>) linker.requestBinding("@com.qualarel.rx.dagger.UiScheduler()/rx.Scheduler", SelvitoDaoModule.class, getClass().getClassLoader());
      authTokenFactory = (Binding<AuthTokenFactory>) linker.requestBinding("com.selvito.api.AuthTokenFactory", SelvitoDaoModule.class, getClass().getClassLoader());
      selvitoService = (Binding<SelvitoService>) linker.requestBinding("com.selvito.api.SelvitoService", SelvitoDaoModule.class, getClass().getClassLoader());
      networkScheduler = (Binding<Scheduler>) linker.requestBinding("@com.qualarel.rx.dagger.NetworkScheduler()/rx.Scheduler", SelvitoDaoModule.class, getClass().getClassLoader());
      validator = (Binding<Validator>) linker.requestBinding("net.sf.oval.Validator", SelvitoDaoModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(currentUserExecutorManagerProvider);
      getBindings.add(avatarUpdateExecutorManagerProvider);
      getBindings.add(uiScheduler);
      getBindings.add(authTokenFactory);
      getBindings.add(selvitoService);
      getBindings.add(networkScheduler);
      getBindings.add(validator);
    }

    @Override
    public UserDao get() {
      // The two Provider objects are passed through unopened; neither executor manager is created
      // at this point.
      return module.provideUserDao(currentUserExecutorManagerProvider.get(), avatarUpdateExecutorManagerProvider.get(), uiScheduler.get(), authTokenFactory.get(), selvitoService.get(), networkScheduler.get(), validator.get());
    }
  }

  /**
   * A {@code Binding<PostsResponseDao>} used to inject the {@code PostsResponseDao} to the {@code @Provides PostsResponseDao} method.
   */
  public static final class ProvidePostsResponseDaoProvidesAdapter extends ProvidesBinding<PostsResponseDao> implements Provider<PostsResponseDao> {
    private final SelvitoDaoModule module;
    private Binding<SelvitoService> selvitoService;
    private Binding<Scheduler> networkScheduler;
    private Binding<Validator> validator;
    private Binding<PostsDao> postsDao;

    public ProvidePostsResponseDaoProvidesAdapter(SelvitoDaoModule module) {
      super("com.selvito.api.dao.PostsResponseDao", true, "com.selvito.api.SelvitoDaoModule", "providePostsResponseDao");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      selvitoService = (Binding<SelvitoService>) linker.requestBinding("com.selvito.api.SelvitoService", SelvitoDaoModule.class, getClass().getClassLoader());
      networkScheduler = (Binding<Scheduler>) linker.requestBinding("@com.qualarel.rx.dagger.NetworkScheduler()/rx.Scheduler", SelvitoDaoModule.class, getClass().getClassLoader());
      validator = (Binding<Validator>) linker.requestBinding("net.sf.oval.Validator", SelvitoDaoModule.class, getClass().getClassLoader());
      // The same PostsDao key that StreamsDaos uses; because both bindings are singleton, this DAO
      // gets the PostsDao instance the graph already holds.
      postsDao = (Binding<PostsDao>) linker.requestBinding("com.selvito.api.dao.PostsDao", SelvitoDaoModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(selvitoService);
      getBindings.add(networkScheduler);
      getBindings.add(validator);
      getBindings.add(postsDao);
    }

    @Override
    public PostsResponseDao get() {
      // The arguments follow providePostsResponseDao's parameter order: service, network
      // scheduler, validator, PostsDao.
      return module.providePostsResponseDao(selvitoService.get(), networkScheduler.get(), validator.get(), postsDao.get());
    }
  }

  /**
   * A {@code Binding<GcmNotificationsDaos>} used to inject the {@code GcmNotificationsDaos} to the {@code @Provides GcmNotificationsDaos} method.
   */
  public static final class ProvideGcmNotificationDaoProvidesAdapter extends ProvidesBinding<GcmNotificationsDaos> implements Provider<GcmNotificationsDaos> {
    private final SelvitoDaoModule module;
    private Binding<SelvitoService> selvitoService;
    private Binding<Scheduler> networkScheduler;
    private Binding<Validator> validator;

    public ProvideGcmNotificationDaoProvidesAdapter(SelvitoDaoModule module) {
      // The recorded method name is provideGcmNotificationDao, the name of the module method,
      // while the key uses the class name GcmNotificationsDaos.
      super("com.selvito.api.dao.GcmNotificationsDaos", true, "com.selvito.api.SelvitoDaoModule", "provideGcmNotificationDao");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      selvitoService = (Binding<SelvitoService>) linker.requestBinding("com.selvito.api.SelvitoService", SelvitoDaoModule.class, getClass().getClassLoader());
      networkScheduler = (Binding<Scheduler>) linker.requestBinding("@com.qualarel.rx.dagger.NetworkScheduler()/rx.Scheduler", SelvitoDaoModule.class, getClass().getClassLoader());
      validator = (Binding<Validator>) linker.requestBinding("net.sf.oval.Validator", SelvitoDaoModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(selvitoService);
      getBindings.add(networkScheduler);
      getBindings.add(validator);
    }

    @Override
    public GcmNotificationsDaos get() {
      // The scheduler goes before the validator here, matching provideGcmNotificationDao's
      // parameters; the module swaps the two when it calls the constructor.
      return module.provideGcmNotificationDao(selvitoService.get(), networkScheduler.get(), validator.get());
    }
  }

  /**
   * A {@code Binding<ChatMessageDaos>} used to inject the {@code ChatMessageDaos} to the {@code @Provides ChatMessageDaos} method.
   */
  public static final class ProvideStreamsDaosProvidesAdapter2 extends ProvidesBinding<ChatMessageDaos> implements Provider<ChatMessageDaos> {
    private final SelvitoDaoModule module;
    private Binding<Firebase> firebase;
    private Binding<Scheduler> uiScheduler;
    private Binding<Scheduler> networkScheduler;
    private Binding<SelvitoService> selvitoService;

    public ProvideStreamsDaosProvidesAdapter2(SelvitoDaoModule module) {
      // The method name recorded for error messages is provideStreamsDaos, which the module uses
      // for two overloads: one returns StreamsDaos and this one returns ChatMessageDaos.
      super("com.selvito.api.dao.ChatMessageDaos", true, "com.selvito.api.SelvitoDaoModule", "provideStreamsDaos");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Firebase is bound in another module. The module is declared incomplete, so a missing
      // binding for this key only shows up when the full graph is validated.
      firebase = (Binding<Firebase>) linker.requestBinding("com.firebase.client.Firebase", SelvitoDaoModule.class, getClass().getClassLoader());
      uiScheduler = (Binding<Scheduler>) linker.requestBinding("@com.qualarel.rx.dagger.UiScheduler()/rx.Scheduler", SelvitoDaoModule.class, getClass().getClassLoader());
      networkScheduler = (Binding<Scheduler>) linker.requestBinding("@com.qualarel.rx.dagger.NetworkScheduler()/rx.Scheduler", SelvitoDaoModule.class, getClass().getClassLoader());
      selvitoService = (Binding<SelvitoService>) linker.requestBinding("com.selvito.api.SelvitoService", SelvitoDaoModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(firebase);
      getBindings.add(uiScheduler);
      getBindings.add(networkScheduler);
      getBindings.add(selvitoService);
    }

    @Override
    public ChatMessageDaos get() {
      // Java picks the ChatMessageDaos overload of provideStreamsDaos from the argument types
      // Firebase, Scheduler, Scheduler, SelvitoService.
      return module.provideStreamsDaos(firebase.get(), uiScheduler.get(), networkScheduler.get(), selvitoService.get());
    }
  }
}

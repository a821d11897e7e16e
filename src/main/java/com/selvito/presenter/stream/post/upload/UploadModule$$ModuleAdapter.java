/*
 * Registers the four provider methods of UploadModule with Dagger's object graph, each under a
 * string key naming the provided type and wrapped in a nested binding class that calls back into
 * one shared module instance. When the graph is built, getBindings adds the adapters; linking then
 * calls attach, which asks the Linker for each needed dependency binding, and getDependencies
 * reports it. Calls to get() resolve that dependency and pass it to the module method, so attach
 * must run before get or the dependency field is still null. INCLUDES pulls AmazonModule into the
 * same graph.
 */
package com.selvito.presenter.stream.post.upload;

import android.content.ContentResolver;

import com.selvito.amazon.AmazonModule;
import com.selvito.amazon.ExpiresProvider;
import com.selvito.api.presenter.upload.Uploader;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class UploadModule$$ModuleAdapter extends ModuleAdapter<UploadModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { AmazonModule.class };

  public UploadModule$$ModuleAdapter() {
    // Arguments in order: no member injections, no static injections, overrides off, AmazonModule
    // included, complete off and library on, matching the @Module attributes on UploadModule.
    super(UploadModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public UploadModule newModule() {
    return new UploadModule();
  }

  @Override public void getBindings(BindingsGroup map, UploadModule module) {
    // Keys use the binary name with '$' for nested types, so they must match what requesters ask
    // for exactly or lookup fails.
    map.contributeProvidesBinding("com.selvito.api.presenter.upload.Uploader$FileContentProvider", new ProvideFileContentProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.api.presenter.upload.Uploader$RandomNameGenerator", new ProvideRandomNameGeneratorProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.api.presenter.upload.Uploader$SendPostApi", new ProvideSendPostApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.selvito.amazon.ExpiresProvider", new ProvideExpiresProviderProvidesAdapter(module));
  }

  public static final class ProvideFileContentProviderProvidesAdapter extends ProvidesBinding<Uploader.FileContentProvider> implements Provider<Uploader.FileContentProvider> {
    private final UploadModule module;
    private Binding<ContentResolver> contentResolver;

    public ProvideFileContentProviderProvidesAdapter(UploadModule module) {
      // The true flag marks the binding as a singleton, matching @Singleton on
      // provideFileContentProvider, so one FileContentProvider is shared across the graph.
      super("com.selvito.api.presenter.upload.Uploader$FileContentProvider", true, "com.selvito.presenter.stream.post.upload.UploadModule", "provideFileContentProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // UploadModule.class is passed as the requester, so a missing ContentResolver binding is
      // reported against this module.
      contentResolver = (Binding<ContentResolver>) linker.requestBinding("android.content.ContentResolver", UploadModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Listing the ContentResolver binding here lets the graph check and link it before get() is
      // called.
      getBindings.add(contentResolver);
    }

    @Override public Uploader.FileContentProvider get() {
      // A fresh ContentResolver is resolved on each call, but the singleton flag means the graph
      // calls this once.
      return module.provideFileContentProvider(contentResolver.get());
    }
  }

  public static final class ProvideRandomNameGeneratorProvidesAdapter extends ProvidesBinding<Uploader.RandomNameGenerator> implements Provider<Uploader.RandomNameGenerator> {
    private final UploadModule module;
    private Binding<Uploader.RandomNameGeneratorImpl> impl;

    public ProvideRandomNameGeneratorProvidesAdapter(UploadModule module) {
      // Not a singleton, so each request goes back to the module method.
      super("com.selvito.api.presenter.upload.Uploader$RandomNameGenerator", false, "com.selvito.presenter.stream.post.upload.UploadModule", "provideRandomNameGenerator");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      impl = (Binding<Uploader.RandomNameGeneratorImpl>) linker.requestBinding("com.selvito.api.presenter.upload.Uploader$RandomNameGeneratorImpl", UploadModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(impl);
    }

    @Override public Uploader.RandomNameGenerator get() {
      // Resolves the RandomNameGeneratorImpl binding and hands it to the module, which returns it
      // as the interface.
      return module.provideRandomNameGenerator(impl.get());
    }
  }

  public static final class ProvideSendPostApiProvidesAdapter extends ProvidesBinding<Uploader.SendPostApi> implements Provider<Uploader.SendPostApi> {
    private final UploadModule module;
    private Binding<Uploader.SendPostApiImpl> impl;

    public ProvideSendPostApiProvidesAdapter(UploadModule module) {
      super("com.selvito.api.presenter.upload.Uploader$SendPostApi", false, "com.selvito.presenter.stream.post.upload.UploadModule", "provideSendPostApi");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      impl = (Binding<Uploader.SendPostApiImpl>) linker.requestBinding("com.selvito.api.presenter.upload.Uploader$SendPostApiImpl", UploadModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(impl);
    }

    @Override public Uploader.SendPostApi get() {
      // Same pattern as the name generator: the SendPostApiImpl binding is resolved and returned
      // under the SendPostApi key.
      return module.provideSendPostApi(impl.get());
    }
  }

  /**
   * provideExpiresProvider takes no parameters, so this adapter has no attach or getDependencies
   * and needs no linking.
   */
  public static final class ProvideExpiresProviderProvidesAdapter extends ProvidesBinding<ExpiresProvider> implements Provider<ExpiresProvider> {
    private final UploadModule module;

    public ProvideExpiresProviderProvidesAdapter(UploadModule module) {
      super("com.selvito.amazon.ExpiresProvider", false, "com.selvito.presenter.stream.post.upload.UploadModule", "provideExpiresProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override public ExpiresProvider get() {
      return module.provideExpiresProvider();
    }
  }
}

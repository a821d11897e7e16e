/*
 * Registers Uploader with Dagger's object graph so the injector can build it. attach resolves a
 * binding for each of the nine constructor dependencies by its fully qualified key.
 * getDependencies reports those same bindings so the graph can be checked, for example for cycles.
 * get then pulls an instance from each binding and calls the Uploader constructor. attach must run
 * before either of the other two methods, because until then every dependency field is null.
 */
package com.selvito.api.presenter.upload;

import com.qualarel.cache.Scheduler;
import com.qualarel.cache.SyncExecutor;
import com.selvito.amazon.AmazonApi;
import com.selvito.amazon.S3NameProvider;
import com.selvito.helper.analytics.Analytics;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class Uploader$$InjectAdapter extends Binding<Uploader> implements Provider<Uploader> {
  private Binding<SyncExecutor> syncExecutor;
  private Binding<AmazonApi> amazonApi;
  private Binding<Scheduler> scheduler;
  private Binding<UploadStore> uploadStore;
  private Binding<Uploader.FileContentProvider> fileContentProvider;
  private Binding<Uploader.RandomNameGenerator> randomNameGenerator;
  private Binding<Uploader.SendPostApi> sendPostApi;
  private Binding<S3NameProvider> s3NameProvider;
  private Binding<Analytics> analytics;

  /**
   * The first key is used to look up an Uploader and the second is its members-injection key. The
   * false flag leaves the binding unscoped rather than singleton, and Uploader.class is recorded
   * as the class that needs it.
   */
  public Uploader$$InjectAdapter() {
    super("com.selvito.api.presenter.upload.Uploader", "members/com.selvito.api.presenter.upload.Uploader", false, Uploader.class);
  }

  /**
   * Used internally to link bindings/providers together at runtime
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key must be the fully qualified name of the dependency type, with a $ before nested
    // type names such as Uploader$FileContentProvider. Uploader.class is passed as the class that
    // requires each binding.
    syncExecutor = (Binding<SyncExecutor>) linker.requestBinding("com.qualarel.cache.SyncExecutor", Uploader.class, getClass().getClassLoader());
    amazonApi = (Binding<AmazonApi>) linker.requestBinding("com.selvito.amazon.AmazonApi", Uploader.class, getClass().getClassLoader());
    scheduler = (Binding<Scheduler>) linker.requestBinding("com.qualarel.cache.Scheduler", Uploader.class, getClass().getClassLoader());
    uploadStore = (Binding<UploadStore>) linker.requestBinding("com.selvito.api.presenter.upload.UploadStore", Uploader.class, getClass().getClassLoader());
    fileContentProvider = (Binding<Uploader.FileContentProvider>) linker.requestBinding("com.selvito.api.presenter.upload.Uploader$FileContentProvider", Uploader.class, getClass().getClassLoader());
    randomNameGenerator = (Binding<Uploader.RandomNameGenerator>) linker.requestBinding("com.selvito.api.presenter.upload.Uploader$RandomNameGenerator", Uploader.class, getClass().getClassLoader());
    sendPostApi = (Binding<Uploader.SendPostApi>) linker.requestBinding("com.selvito.api.presenter.upload.Uploader$SendPostApi", Uploader.class, getClass().getClassLoader());
    s3NameProvider = (Binding<S3NameProvider>) linker.requestBinding("com.selvito.amazon.S3NameProvider", Uploader.class, getClass().getClassLoader());
    analytics = (Binding<Analytics>) linker.requestBinding("com.selvito.helper.analytics.Analytics", Uploader.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All nine bindings go into getBindings. injectMembersBindings is left untouched because
    // Uploader takes every dependency through its constructor and has no injected fields.
    getBindings.add(syncExecutor);
    getBindings.add(amazonApi);
    getBindings.add(scheduler);
    getBindings.add(uploadStore);
    getBindings.add(fileContentProvider);
    getBindings.add(randomNameGenerator);
    getBindings.add(sendPostApi);
    getBindings.add(s3NameProvider);
    getBindings.add(analytics);
  }

  /**
   * Returns the fully provisioned instance satisfying this binding.
   * Dependencies will have already been provisioned in a properly
   * ordered graph.
   */
  @Override
  public Uploader get() {
    // Arguments follow the Uploader constructor's parameter order. Adding or removing a
    // constructor parameter needs a matching field, a requestBinding call, a getBindings entry and
    // an argument here.
    Uploader result = new Uploader(syncExecutor.get(), amazonApi.get(), scheduler.get(), uploadStore.get(), fileContentProvider.get(), randomNameGenerator.get(), sendPostApi.get(), s3NameProvider.get(), analytics.get());
    return result;
  }
}

/*
 * Dagger binding that constructs ChatMessageDaos from four resolved dependencies. attach looks up
 * the Firebase root, the two qualified Scheduler bindings and SelvitoService. getDependencies
 * hands all four to the linker for validation, and get passes them to the constructor in parameter
 * order.
 */
package com.selvito.api.dao;

import com.firebase.client.Firebase;
import com.selvito.api.SelvitoService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Dagger binding that constructs {@link ChatMessageDaos}.
 */
public final class ChatMessageDaos$$InjectAdapter extends Binding<ChatMessageDaos> implements Provider<ChatMessageDaos> {
  private Binding<Firebase> firebase;
  private Binding<Scheduler> uiScheduler;
  private Binding<Scheduler> networkScheduler;
  private Binding<SelvitoService> selvitoService;

  public ChatMessageDaos$$InjectAdapter() {
    // The true argument is the singleton flag, matching @Singleton on ChatMessageDaos, so the
    // graph shares one instance and with it one per-stream cache.
    super("com.selvito.api.dao.ChatMessageDaos", "members/com.selvito.api.dao.ChatMessageDaos", true, ChatMessageDaos.class);
  }

  @Override public void attach(Linker linker) {
    firebase = (Binding<Firebase>) linker.requestBinding("com.firebase.client.Firebase", ChatMessageDaos.class, getClass().getClassLoader());
    // A qualified key combines the annotation with the type, so UiScheduler and NetworkScheduler
    // resolve to different bindings even though both are rx.Scheduler.
    uiScheduler = (Binding<Scheduler>) linker.requestBinding("@com.qualarel.rx.dagger.UiScheduler()/rx.Scheduler", ChatMessageDaos.class, getClass().getClassLoader());
    networkScheduler = (Binding<Scheduler>) linker.requestBinding("@com.qualarel.rx.dagger.NetworkScheduler()/rx.Scheduler", ChatMessageDaos.class, getClass().getClassLoader());
    selvitoService = (Binding<SelvitoService>) linker.requestBinding("com.selvito.api.SelvitoService", ChatMessageDaos.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(firebase);
    getBindings.add(uiScheduler);
    getBindings.add(networkScheduler);
    getBindings.add(selvitoService);
  }

  @Override public ChatMessageDaos get() {
    ChatMessageDaos result = new ChatMessageDaos(firebase.get(), uiScheduler.get(), networkScheduler.get(), selvitoService.get());
    return result;
  }
}

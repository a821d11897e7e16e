/*
 * Dagger binding that builds a VideoHelper from the plain PackageManager binding. attach resolves
 * it by class-name key and must precede get. getDependencies reports it for graph checks, and each
 * get call builds a new VideoHelper instance.
 */
package com.selvito.helper.model;

import android.content.pm.PackageManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class VideoHelper$$InjectAdapter extends Binding<VideoHelper> implements Provider<VideoHelper> {
  private Binding<PackageManager> packageManager;

  public VideoHelper$$InjectAdapter() {
    super("com.selvito.helper.model.VideoHelper", "members/com.selvito.helper.model.VideoHelper", false, VideoHelper.class);
  }

  @Override
  public void attach(Linker linker) {
    packageManager = (Binding<PackageManager>) linker.requestBinding("android.content.pm.PackageManager", VideoHelper.class,
        getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(packageManager);
  }

  @Override
  public VideoHelper get() {
    // Fails if attach has not yet resolved packageManager.
    VideoHelper result = new VideoHelper(packageManager.get());
    return result;
  }

}

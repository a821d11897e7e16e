/*
 * Exposes the given CommentsFragment as the support Fragment binding for its injection, including
 * the Glide fragment bindings and extending the ShareActivityModule graph.
 */
package com.selvito.presenter.post.comments;

import android.support.v4.app.Fragment;

import com.google.common.base.Preconditions;
import com.selvito.dagger.GlideFragmentModule;
import com.selvito.presenter.post.share.ShareActivityModule;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;

@Module(
    injects = CommentsFragment.class,
    addsTo = ShareActivityModule.class,
    includes = GlideFragmentModule.class)
public class CommentsFragmentModule {

  private CommentsFragment mFragment;

  public CommentsFragmentModule(@Nonnull CommentsFragment fragment) {
    // Rejects a null fragment at construction so provideFragment never returns null.
    mFragment = Preconditions.checkNotNull(fragment);
  }

  @Provides
  @Nonnull
  Fragment provideFragment() {
    return mFragment;
  }
}

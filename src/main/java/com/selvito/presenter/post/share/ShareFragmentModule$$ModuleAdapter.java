/*
 * Describes ShareFragmentModule to Dagger at run time. The module may inject ShareFragment and has
 * no static injections or includes. It overrides nothing, is complete and is not a library.
 * newModule creates a new instance.
 */
package com.selvito.presenter.post.share;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for ShareFragmentModule.
 */
public final class ShareFragmentModule$$ModuleAdapter extends ModuleAdapter<ShareFragmentModule> {
  private static final String[] INJECTS = { "members/com.selvito.presenter.post.share.ShareFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ShareFragmentModule$$ModuleAdapter() {
    super(ShareFragmentModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override
  public ShareFragmentModule newModule() {
    return new ShareFragmentModule();
  }
}

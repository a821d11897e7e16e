package com.qualarel.helper;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A {@code Binding} of {@link com.qualarel.helper.CenterCropHelper}.
 */
public final class CenterCropHelper$$InjectAdapter extends Binding<CenterCropHelper> implements Provider<CenterCropHelper> {
  /**
   * No dependencies and no members to inject, so get only calls the constructor.
   */
  public CenterCropHelper$$InjectAdapter() {
    super("com.qualarel.helper.CenterCropHelper", "members/com.qualarel.helper.CenterCropHelper", false, CenterCropHelper.class);
  }

  /**
   * Returns the fully injected {@link CenterCropHelper} instance.
   */
  @Override public CenterCropHelper get() {
    CenterCropHelper result = new CenterCropHelper();
    return result;
  }

}

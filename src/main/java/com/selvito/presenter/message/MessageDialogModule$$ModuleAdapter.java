/*
 * Describes MessageDialogModule to Dagger's runtime graph: MessageDialogFragment's members as its
 * one injectable key, no static injections, and FragmentModule as its only include.
 */
package com.selvito.presenter.message;

import com.selvito.presenter.base.FragmentModule;

import dagger.internal.ModuleAdapter;

/**
 * A manager of {@code ModuleAdapter} implementations which will be
 * used for {@code MessageDialogModule}.
 */
public final class MessageDialogModule$$ModuleAdapter extends ModuleAdapter<MessageDialogModule> {
  private static final String[] INJECTS = new String[] {
    "members/com.selvito.presenter.message.MessageDialogFragment",
  };
  private static final Class<?>[] STATIC_INJECTIONS = new Class[] {
  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {
    FragmentModule.class,
  };

  public MessageDialogModule$$ModuleAdapter() {
    // The flag values match the module's defaults for overrides, complete and library.
    super(MessageDialogModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public MessageDialogModule newModule() {
    return new MessageDialogModule();
  }
}

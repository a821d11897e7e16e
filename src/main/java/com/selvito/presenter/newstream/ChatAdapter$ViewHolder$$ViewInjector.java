/*
 * Looks up the five annotated views of ChatAdapter.ViewHolder inside a given source and stores
 * them in the holder's fields, failing fast if any is absent. reset clears those fields again.
 */
package com.selvito.presenter.newstream;

import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;

public class ChatAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChatAdapter.ViewHolder target, Object source) {
    View view;
    // Each lookup is checked before the cast, so a layout lacking one of these ids fails here with
    // IllegalStateException instead of leaving a null field for bind to trip over.
    view = finder.findById(source, R.id.fan_chat_avatar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624168' for field 'fanChatAvatar' "
          + "was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout puts a different view class under this id.
    target.fanChatAvatar = (com.selvito.view.masked.OverlayImageView) view;
    view = finder.findById(source, R.id.fan_chat_author);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624169' for field 'fanChatAuthor' "
          + "was not found. If this view is optional add '@Optional' annotation.");
    }
    target.fanChatAuthor = (com.selvito.view.textview.MediumTextView) view;
    view = finder.findById(source, R.id.fan_chat_message);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624171' for field 'fanChatMessage' "
          + "was not found. If this view is optional add '@Optional' annotation.");
    }
    target.fanChatMessage = (com.selvito.view.textview.MediumTextView) view;
    view = finder.findById(source, R.id.fan_chat_data);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624170' for field 'fanChatData' "
          + "was not found. If this view is optional add '@Optional' annotation.");
    }
    target.fanChatData = (com.selvito.view.textview.MediumTextView) view;
    view = finder.findById(source, R.id.fan_chat_item);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624167' for field 'fanChatItem' "
          + "was not found. If this view is optional add '@Optional' annotation.");
    }
    // Stored as a plain View with no cast; ChatAdapter uses it only as a click source.
    target.fanChatItem = view;
  }

  /**
   * Sets every injected field back to null, dropping the holder's references to its views.
   */
  public static void reset(ChatAdapter.ViewHolder target) {
    target.fanChatAvatar = null;
    target.fanChatAuthor = null;
    target.fanChatMessage = null;
    target.fanChatData = null;
    target.fanChatItem = null;
  }
}

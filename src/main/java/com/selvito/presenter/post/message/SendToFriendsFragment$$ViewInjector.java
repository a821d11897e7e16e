/*
 * Binds the views of the fragment's inflated layout to its fields and wires view events to its
 * handler methods. inject looks up each id through the finder in source, throws
 * IllegalStateException when a required view is missing, casts and stores it, and attaches
 * listeners that forward to the target's methods. reset clears the stored view fields. Any field
 * read before inject has run, or after reset, is null.
 */
package com.selvito.presenter.post.message;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualarel.list.GridView;
import com.selvito.R;
import com.selvito.presenter.base.bottomactivity.InterceptableFrameLayout;

public class SendToFriendsFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final SendToFriendsFragment target, Object source) {
    View view;
    // The finder hides whether source is a View, an Activity or a Dialog; the cast after the null
    // check throws ClassCastException if the view has another type.
    view = finder.findById(source, R.id.send_to_friends_grid);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624563' for field 'mGridView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mGridView = (GridView) view;
    view = finder.findById(source, R.id.send_to_friends_edit_field);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624564' for field 'mEditText', method 'onCommentFieldEditorAction', and method 'onFieldsFocusChange' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mEditText = (EditText) view;
    ((TextView) view).setOnEditorActionListener(
      new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(
          TextView p0,
          int p1,
          KeyEvent p2
        ) {
          return target.onCommentFieldEditorAction(p0, p1, p2);
        }
      });
    // Same view object as the edit field above, so focus changes there reach onFieldsFocusChange.
    view.setOnFocusChangeListener(
      new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(
          View p0,
          boolean p1
        ) {
          target.onFieldsFocusChange(p0, p1);
        }
      });
    view = finder.findById(source, R.id.send_to_friends_grid_container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624558' for field 'mGridContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mGridContainer = (InterceptableFrameLayout) view;
    view = finder.findById(source, R.id.send_to_friends_drag_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624559' for field 'mDragView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mDragView = view;
    view = finder.findById(source, R.id.toolbar_done);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624209' for field 'mDoneButton' and method 'onDoneClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mDoneButton = view;
    // The toolbar Done button and the send button both forward to onDoneClick, so either one
    // starts the same send.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onDoneClick(p0);
        }
      });
    view = finder.findById(source, R.id.send_to_friends_send_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624565' for field 'mSendButton' and method 'onDoneClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mSendButton = view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onDoneClick(p0);
        }
      });
    view = finder.findById(source, R.id.progress_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624724' for field 'mProgressLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mProgressLayout = view;
    view = finder.findById(source, R.id.send_to_friend_grid_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624562' for field 'mNotificationsView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mNotificationsView = (FrameLayout) view;
    // The up button only gets a click listener and is not stored in any field, so reset has
    // nothing to clear for it.
    view = finder.findById(source, R.id.toolbar_up);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624129' for method 'onUpClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onUpClick(p0);
        }
      });
  }

  /**
   * Only fields are nulled; the listeners set in inject stay on their views and still refer to the
   * target.
   */
  public static void reset(SendToFriendsFragment target) {
    target.mGridView = null;
    target.mEditText = null;
    target.mGridContainer = null;
    target.mDragView = null;
    target.mDoneButton = null;
    target.mSendButton = null;
    target.mProgressLayout = null;
    target.mNotificationsView = null;
  }
}

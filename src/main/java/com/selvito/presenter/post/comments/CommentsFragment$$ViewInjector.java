/*
 * Binds the views of the comments layout to CommentsFragment fields and wires click, editor-action
 * and focus listeners to the fragment's handler methods. inject looks up each id through the
 * ButterKnife Finder in a fixed sequence and throws IllegalStateException at the first missing
 * view. When that happens, the fields before it are already set and the later ones are not. reset
 * clears those same view fields on the target.
 */
package com.selvito.presenter.post.comments;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualarel.list.ListView;
import com.selvito.R;
import com.selvito.presenter.base.bottomactivity.InterceptableFrameLayout;

public class CommentsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CommentsFragment target, Object source) {
    View view;
    // The source is an Object and the Finder decides how it is searched, so the same code serves
    // whatever kind of source ButterKnife hands in.
    view = finder.findById(source, R.id.comments_list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624212' for field 'mListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout holds a different widget type under this
    // id, because the null check only covers a missing view.
    target.mListView = (ListView) view;
    view = finder.findById(source, R.id.comments_edit_field);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624214' for field 'mEditText', method 'onCommentFieldEditorAction', and method 'onFieldsFocusChange' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mEditText = (EditText) view;
    ((TextView) view).setOnEditorActionListener(
      new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
          return target.onCommentFieldEditorAction(p0, p1, p2);
        }
      });
    view.setOnFocusChangeListener(
      new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View p0, boolean p1) {
          target.onFieldsFocusChange(p0, p1);
        }
      });
    view = finder.findById(source, R.id.comments_list_container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624206' for field 'mListContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mListContainer = (InterceptableFrameLayout) view;
    view = finder.findById(source, R.id.comments_notifications_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624211' for field 'mNotificationsView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mNotificationsView = (FrameLayout) view;
    view = finder.findById(source, R.id.comments_drag_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624207' for field 'mDragView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Kept as a plain View, so any widget type is accepted for the drag handle.
    target.mDragView = view;
    view = finder.findById(source, R.id.toolbar_done);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624209' for field 'mDoneButton' and method 'onDoneClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mDoneButton = view;
    // toolbar_done and comments_send_button both call onDoneClick, so the toolbar button and the
    // send button trigger the same send.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onDoneClick(p0);
        }
      });
    view = finder.findById(source, R.id.comments_send_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624215' for field 'mSendButton' and method 'onDoneClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mSendButton = view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onDoneClick(p0);
        }
      });
    view = finder.findById(source, R.id.progress_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624724' for field 'mProgressLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mProgressLayout = view;
    // toolbar_up only receives a click listener and is never stored in a field, which is why reset
    // has no entry for it.
    view = finder.findById(source, R.id.toolbar_up);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624129' for method 'onUpClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onUpClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the listeners that inject attached remain set on the
   * views themselves.
   */
  public static void reset(CommentsFragment target) {
    target.mListView = null;
    target.mEditText = null;
    target.mListContainer = null;
    target.mNotificationsView = null;
    target.mDragView = null;
    target.mDoneButton = null;
    target.mSendButton = null;
    target.mProgressLayout = null;
  }
}

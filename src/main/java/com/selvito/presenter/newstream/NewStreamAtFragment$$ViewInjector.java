/*
 * Binds the fragment's view fields to views found in an inflated layout, and clears them again.
 * inject looks up ten ids in a fixed order through the Finder, casts each match to its field's
 * type, and fails fast with an IllegalStateException naming the id and field when a view is
 * missing. reset nulls the same ten fields so the fragment stops referencing the old views.
 */
package com.selvito.presenter.newstream;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.view.checkable.CheckableImageButton;
import com.selvito.view.masked.MaskedImageView;
import com.selvito.view.observable.ObservableListView;
import com.selvito.view.textview.MediumTextView;

public class NewStreamAtFragment$$ViewInjector {
  /**
   * source is whatever the Finder searches, such as a root view; a failure partway leaves the
   * earlier fields already assigned and the later ones untouched.
   */
  public static void inject(ButterKnife.Finder finder, final NewStreamAtFragment target, Object source) {
    View view;
    // stream_at_list is resolved first, so a layout missing several ids reports this one before
    // the others.
    view = finder.findById(source, R.id.stream_at_list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.stream_at_list + "' for field 'listView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast is checked only at runtime: if the layout puts a different widget type under this
    // id, a ClassCastException is thrown here instead of the not-found error.
    target.listView = (ObservableListView) view;
    view = finder.findById(source, R.id.stream_notifications);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.stream_notifications + "' for field 'notificationsView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.notificationsView = (FrameLayout) view;
    view = finder.findById(source, R.id.stream_pager_header_background);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.stream_pager_header_background + "' for field 'headerBackground' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.headerBackground = (ImageView) view;
    view = finder.findById(source, R.id.stream_pager_header);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.stream_pager_header + "' for field 'header' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.header = (FrameLayout) view;
    view = finder.findById(source, R.id.toolbar_up);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.toolbar_up + "' for field 'toolbarUp' was not found. If this view is optional add '@Optional' annotation.");
    }
    // toolbarUp is declared as a plain View, so no cast is needed and any widget type may carry
    // this id.
    target.toolbarUp = view;
    view = finder.findById(source, R.id.stream_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.stream_title + "' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (MediumTextView) view;
    view = finder.findById(source, R.id.stream_progress_bar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.stream_progress_bar + "' for field 'progressBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.progressBar = (ProgressBar) view;
    view = finder.findById(source, R.id.stream_content_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.stream_content_view + "' for field 'contentView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.contentView = (FrameLayout) view;
    view = finder.findById(source, R.id.stream_follow);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.stream_follow + "' for field 'follow' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.follow = (CheckableImageButton) view;
    view = finder.findById(source, R.id.stream_pager_avatar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.stream_pager_avatar + "' for field 'avatar' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Last lookup; once it succeeds, all ten fields are non-null.
    target.avatar = (MaskedImageView) view;
  }

  /**
   * Nulls exactly the fields that inject assigned; any field added to inject needs a matching line
   * here or it will keep a stale view.
   */
  public static void reset(NewStreamAtFragment target) {
    target.listView = null;
    target.notificationsView = null;
    target.headerBackground = null;
    target.header = null;
    target.toolbarUp = null;
    target.title = null;
    target.progressBar = null;
    target.contentView = null;
    target.follow = null;
    target.avatar = null;
  }
}

/*
 * Binds ChatFragment's seven view fields to views found in a layout. inject looks up each id
 * through the ButterKnife Finder on the given source and casts the result to the field's type;
 * reset nulls the same fields. Every view is required, so a missing id stops inject with an
 * IllegalStateException at that point. Fields bound before the failure stay set, and later ones
 * stay untouched.
 */
package com.selvito.presenter.newstream;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.selvito.R;

public class ChatFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChatFragment target, Object source) {
    View view;
    // Each lookup reuses the local view. The null check prevents a missing view from silently
    // becoming a null field and reports the field name instead.
    view = finder.findById(source, R.id.fragment_new_stream_tab_recycler_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624320' for field 'recyclerView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout places a different widget type at this id.
    target.recyclerView = (RecyclerView) view;
    view = finder.findById(source, R.id.fragment_fan_chat_edit_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624324' for field 'editText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.editText = (EditText) view;
    view = finder.findById(source, R.id.fragment_fan_chat_send_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624325' for field 'sendButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    // sendButton is a plain View field, so any widget fits without a cast; the same holds for
    // emptyView.
    target.sendButton = view;
    view = finder.findById(source, R.id.fragment_fan_chat_toolbar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624319' for field 'toolbar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.toolbar = (Toolbar) view;
    view = finder.findById(source, R.id.fragment_chat_error_view_group);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624321' for field 'errorView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.errorView = (ViewGroup) view;
    view = finder.findById(source, R.id.fragment_chat_progress_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624322' for field 'progressBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.progressBar = (ProgressBar) view;
    view = finder.findById(source, R.id.fragment_new_stream_chat_tab_empty_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624323' for field 'emptyView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.emptyView = view;
  }

  /**
   * Drops every view reference so the fragment no longer holds the old hierarchy; injected
   * non-view fields are left alone.
   */
  public static void reset(ChatFragment target) {
    target.recyclerView = null;
    target.editText = null;
    target.sendButton = null;
    target.toolbar = null;
    target.errorView = null;
    target.progressBar = null;
    target.emptyView = null;
  }
}

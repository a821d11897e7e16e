/*
 * Binds a ChatTab's RecyclerView and empty view from the chat tab layout, throwing
 * IllegalStateException if either id is missing; reset clears both fields. The recycler id is the
 * same one the plain tab layout uses, so both holder types find their list by that one id.
 */
package com.selvito.presenter.newstream;

import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;

public class NewStreamFragment$ChatTab$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NewStreamFragment.ChatTab target, Object source) {
    View view;
    view = finder.findById(source, R.id.fragment_new_stream_tab_recycler_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.fragment_new_stream_tab_recycler_view + "' for field 'recyclerView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.recyclerView = (android.support.v7.widget.RecyclerView) view;
    view = finder.findById(source, R.id.fragment_new_stream_chat_tab_empty_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.fragment_new_stream_chat_tab_empty_view + "' for field 'emptyView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The empty view is assigned without a cast, so any view type with that id works.
    target.emptyView = view;
  }

  public static void reset(NewStreamFragment.ChatTab target) {
    target.recyclerView = null;
    target.emptyView = null;
  }
}

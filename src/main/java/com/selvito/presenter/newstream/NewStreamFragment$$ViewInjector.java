/*
 * Binds NewStreamFragment's sixteen view fields to views found through ButterKnife's Finder, and
 * clears them again. inject looks up each view id on source; when a lookup returns null it throws
 * IllegalStateException naming the id and the field, and otherwise it casts the view to the
 * field's type and assigns it. A view of the wrong class fails with ClassCastException at its cast
 * instead of that message. The lookups run one after another, so the first missing view stops
 * injection and leaves the later fields unchanged. reset sets all sixteen fields back to null.
 */
package com.selvito.presenter.newstream;

import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;

public class NewStreamFragment$$ViewInjector {
  /**
   * The one view variable is reused for every lookup. Every id named below must exist under
   * source, because none of these fields is treated as optional.
   */
  public static void inject(ButterKnife.Finder finder, final NewStreamFragment target, Object source) {
    View view;
    // The pager's id is new_stream_view_pager, not one of the fragment_new_stream ids used for
    // most other views here, so a layout edit that renames ids must update it separately.
    view = finder.findById(source, R.id.new_stream_view_pager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.new_stream_view_pager + "' for field 'viewPager' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewPager = (android.support.v4.view.ViewPager) view;
    view = finder.findById(source, R.id.fragment_new_stream_sliding_tab_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.fragment_new_stream_sliding_tab_layout + "' for field 'slidingTabLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.slidingTabLayout = (com.selvito.view.tab.SlidingTabLayout) view;
    view = finder.findById(source, R.id.fragment_new_stream_star_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.fragment_new_stream_star_view + "' for field 'starView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.starView = (com.selvito.view.checkable.CheckableImageButton) view;
    view = finder.findById(source, R.id.fragment_new_stream_love_counter);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.fragment_new_stream_love_counter + "' for field 'loveCounter' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.loveCounter = (android.widget.TextView) view;
    view = finder.findById(source, R.id.fragment_new_stream_love_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.fragment_new_stream_love_button + "' for field 'loveButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Fields declared as plain View are assigned without a cast, so a view of any type with that
    // id is accepted. These are loveButton here and uploadButton, chatButton, atButton, buttonsBar
    // and header below.
    target.loveButton = view;
    view = finder.findById(source, R.id.fragment_new_stream_upload_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.fragment_new_stream_upload_button + "' for field 'uploadButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.uploadButton = view;
    view = finder.findById(source, R.id.fragment_new_stream_chat_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.fragment_new_stream_chat_button + "' for field 'chatButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.chatButton = view;
    // This lookup uses the fragment_new_stream_ad_button id but fills the atButton field, which is
    // the name the error message reports.
    view = finder.findById(source, R.id.fragment_new_stream_ad_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.fragment_new_stream_ad_button + "' for field 'atButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.atButton = view;
    view = finder.findById(source, R.id.fragment_new_stream_buttons_bar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.fragment_new_stream_buttons_bar + "' for field 'buttonsBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.buttonsBar = view;
    view = finder.findById(source, R.id.fragment_new_stream_notifications_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.fragment_new_stream_notifications_view + "' for field 'notificationsView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast requires a ViewGroup here. The fragment passes this view to
    // errorActionProvider.forView.
    target.notificationsView = (android.view.ViewGroup) view;
    view = finder.findById(source, R.id.fragment_new_stream_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.fragment_new_stream_image + "' for field 'image' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.image = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.fragment_new_stream_banner);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.fragment_new_stream_banner + "' for field 'banner' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.banner = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.fragment_new_stream_header);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.fragment_new_stream_header + "' for field 'header' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.header = view;
    view = finder.findById(source, R.id.fragment_new_stream_toolbar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.fragment_new_stream_toolbar + "' for field 'toolbar' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Toolbar, ViewPager and SwipeRefreshLayout are the support-library classes, so the layout
    // must declare those same classes or the cast fails.
    target.toolbar = (android.support.v7.widget.Toolbar) view;
    view = finder.findById(source, R.id.new_stream_fragment_swipe_refresh_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.new_stream_fragment_swipe_refresh_layout + "' for field 'swipeRefreshLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) view;
    view = finder.findById(source, R.id.fragment_new_stream_toolbar_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.fragment_new_stream_toolbar_title + "' for field 'toolbarTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.toolbarTitle = (android.widget.TextView) view;
  }

  /**
   * reset only drops the references and leaves the views themselves untouched. After it runs, any
   * fragment code that reads these fields sees null.
   */
  public static void reset(NewStreamFragment target) {
    target.viewPager = null;
    target.slidingTabLayout = null;
    target.starView = null;
    target.loveCounter = null;
    target.loveButton = null;
    target.uploadButton = null;
    target.chatButton = null;
    target.atButton = null;
    target.buttonsBar = null;
    target.notificationsView = null;
    target.image = null;
    target.banner = null;
    target.header = null;
    target.toolbar = null;
    target.swipeRefreshLayout = null;
    target.toolbarTitle = null;
  }
}

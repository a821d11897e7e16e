/*
 * Binds the three required views of the post layout to a NewPostFragment's fields with
 * ButterKnife. inject looks up each view by id through the finder, casts it to the field's type,
 * and stops with an IllegalStateException as soon as a view is missing. reset sets the same three
 * fields back to null so that the fragment stops holding views it no longer uses.
 */
package com.selvito.presenter.newstream;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.selvito.R;

public class NewPostFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.selvito.presenter.newstream.NewPostFragment target, Object source) {
    View view;
      view = finder.findById(source, R.id.post_view_pager);
    // A missing required view fails immediately instead of leaving a null field for later code to
    // hit.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624451' for field 'postViewPager' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.postViewPager = (ViewPager) view;
      view = finder.findById(source, R.id.new_post_progress_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624453' for field 'newPostProgressView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.newPostProgressView = (ProgressBar) view;
      view = finder.findById(source, R.id.toolbar_up);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624129' for field 'toolbarUp' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.toolbarUp = (ImageButton) view;
  }

  /**
   * Clears exactly the fields that inject sets.
   */
  public static void reset(com.selvito.presenter.newstream.NewPostFragment target) {
    target.postViewPager = null;
    target.newPostProgressView = null;
    target.toolbarUp = null;
  }
}

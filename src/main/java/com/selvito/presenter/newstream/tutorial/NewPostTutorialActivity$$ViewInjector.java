/*
 * Binds the post tutorial layout's views to a NewPostTutorialActivity: inject looks up the avatar
 * image view and the confirm button in source through the finder, stores the avatar in the
 * activity's field and routes button clicks to onGotItClicked, while reset clears the avatar
 * field. inject must run after the layout is in place, because either view being absent throws
 * IllegalStateException.
 */
package com.selvito.presenter.newstream.tutorial;

import android.view.View;

import butterknife.ButterKnife;

import com.selvito.R;
import com.selvito.view.masked.OverlayImageView;

public class NewPostTutorialActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final NewPostTutorialActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.post_tutorial_avatar);
    // findById gives null when source has no view with this id, and that case becomes an exception
    // rather than a null field.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624721' for field 'postTutorialAvatar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.postTutorialAvatar = (OverlayImageView) view;
    view = finder.findById(source, R.id.post_item_tutorial_got_it);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624723' for method 'onGotItClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The listener captures target, so the button holds a reference to the activity for as long as
    // the listener stays set.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onGotItClicked(p0);
        }
      });
  }

  /**
   * Only the avatar field is cleared; the click listener stays on its view.
   */
  public static void reset(NewPostTutorialActivity target) {
    target.postTutorialAvatar = null;
  }
}

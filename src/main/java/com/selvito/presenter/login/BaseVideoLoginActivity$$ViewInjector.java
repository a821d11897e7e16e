package com.selvito.presenter.login;

import android.view.View;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.selvito.R;

/**
 * Binds the VideoView with id video_view to mVideoView, throwing IllegalStateException if the
 * layout lacks it; reset clears that reference.
 */
public class BaseVideoLoginActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, BaseVideoLoginActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.video_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624140' for field 'mVideoView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mVideoView = ((VideoView) view);
  }

  public static void reset(BaseVideoLoginActivity target) {
    target.mVideoView = null;
  }
}

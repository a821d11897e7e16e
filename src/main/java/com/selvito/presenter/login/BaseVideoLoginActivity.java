/*
 * Provides an abstract activity that shows a subclass-supplied login fragment over a looping
 * background video scaled to cover its container. onCreate inflates the layout, adds the fragment
 * on first creation only, points the VideoView at an app resource URI and registers listeners. The
 * prepared listener records the video's size, and a global-layout listener resizes the view
 * whenever layout changes. setVideoViewSize needs both the parent's size and the video's size, so
 * it does nothing until the video is prepared and the parent has been laid out. Playback starts in
 * onResume, and the layout listener is removed in onDestroy.
 */
package com.selvito.presenter.login;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.VideoView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.qualarel.helper.ObserverCompat;
import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.presenter.base.BaseActivity;

public abstract class BaseVideoLoginActivity extends BaseActivity {

    @InjectView(R.id.video_view)
    VideoView mVideoView;

    /**
     * -1 means the size is unknown until onPrepared runs; setVideoViewSize returns early while
     * either value is not positive.
     */
    private int mVideoWidth = -1;
    private int mVideoHeight = -1;
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_with_video);

        ButterKnife.inject(this);

        ActivityCompat.postponeEnterTransition(this);

        // After a restore the fragment manager has already brought back the fragment, so replacing
        // it again would build a second instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.activity_login_video_content, getContentFragment()).commit();
        }

        final Uri videoUri = Uri.parse("android.resource://" + getPackageName() + "/2131099649");
        mVideoView.setVideoURI(videoUri);

        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // A playback error hides the video and leaves the login content on screen;
                // returning true marks the error handled, so MediaPlayer does not go on to call a
                // completion listener.
                mVideoView.setVisibility(View.GONE);

                return true;
            }
        });
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Adjust the size of the video
                // so it fits on the screen
                mediaPlayer.setLooping(true);
                mVideoWidth = mediaPlayer.getVideoWidth();
                mVideoHeight = mediaPlayer.getVideoHeight();
                // Sizing runs here too because layout may already have finished before the video
                // was prepared.
                setVideoViewSize();
            }
        });
        mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                setVideoViewSize();
            }
        };
        ObserverCompat.addOnGlobalLayoutListener(mVideoView.getViewTreeObserver(), mOnGlobalLayoutListener);
    }

    protected void setVideoViewSize() {
        // Throws if the VideoView has no parent.
        final ViewGroup parent = Preconditions.checkNotNull((ViewGroup) mVideoView.getParent());
        final int parentWidth = parent.getWidth();
        final int parentHeight = parent.getHeight();
        if (parentWidth <= 0 || parentHeight <= 0) {
            return;
        }
        if (mVideoWidth <= 0 || mVideoHeight <= 0) {
            return;
        }
        final float videoProportion = (float) mVideoWidth / (float) mVideoHeight;
        final float screenProportion = (float) parentWidth / (float) parentHeight;

        // Get the layout params of the mVideoView so we can re-assign
        // the width and height.
        final ViewGroup.LayoutParams lp = Preconditions.checkNotNull(mVideoView.getLayoutParams());

        // Set the width/height of the mVideoView so it maintains the
        // video aspect ratio (depending on which size is greater)
        final int width;
        final int height;
        // The view is scaled to cover the parent, cropping the overflow: a 1920x1080 video in a
        // 1080x1920 parent gives width ceil(1920*1920/1080)=3414 and height 1920, while a 640x480
        // video in a 1920x1080 parent gives width 1920 and height ceil(480*1920/640)=1440.
        if (videoProportion > screenProportion) {
            width = (int) Math.ceil((float) mVideoWidth * parentHeight
                    / (float) mVideoHeight);
            height = parentHeight;
        } else {
            width = parentWidth;
            height = (int) Math.ceil((float) mVideoHeight * parentWidth
                    / (float) mVideoWidth);
        }
        // setLayoutParams requests a new layout, which fires the global-layout listener again, so
        // params are set only when the size actually changes; this stops a resize loop.
        if (lp.width != width || lp.height != height) {
            lp.width = width;
            lp.height = height;
            mVideoView.setLayoutParams(lp);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.start();
    }

    protected abstract Fragment getContentFragment();

    @Override
    protected boolean requireLoggedIn() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed from the same ViewTreeObserver it was added to in onCreate, so
        // sizing stops once the activity is destroyed.
        ObserverCompat.removeOnGlobalLayoutListener(mVideoView.getViewTreeObserver(), mOnGlobalLayoutListener);
    }
}

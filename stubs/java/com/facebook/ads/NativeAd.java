package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for Facebook Audience Network's NativeAd, not the real SDK: no ad server is contacted.
 * loadAd() delivers, on the main looper, a placeholder whose title, body and call to action say it
 * is a test ad and whose icon and cover image have no URL (only a size), and a click on the view
 * registered with registerViewForInteraction() is reported to the listener's onAdClicked().
 */
public class NativeAd implements Ad {

    private static final String TAG = "AudienceNetwork stand-in";

    private final String mPlacementId;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private AdListener mAdListener;
    private boolean mLoading;
    private boolean mLoaded;
    private boolean mDestroyed;
    private View mRegisteredView;

    public NativeAd(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd() {
        if (mLoading || mDestroyed) {
            return;
        }
        mLoading = true;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoading = false;
                if (mDestroyed) {
                    return;
                }
                mLoaded = true;
                Log.d(TAG, "placeholder ad loaded for placement " + mPlacementId);
                if (mAdListener != null) {
                    mAdListener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return mLoaded;
    }

    public String getAdTitle() {
        return mLoaded ? "Test ad" : null;
    }

    public String getAdBody() {
        return mLoaded ? "A placeholder ad: no ad service is contacted in this build." : null;
    }

    public String getAdCallToAction() {
        return mLoaded ? "Learn more" : null;
    }

    public Image getAdIcon() {
        return mLoaded ? new Image(null, 128, 128) : null;
    }

    public Image getAdCoverImage() {
        return mLoaded ? new Image(null, 1200, 627) : null;
    }

    /**
     * Clicks on the view are reported as ad clicks until unregisterView() or another
     * registration.
     */
    public void registerViewForInteraction(View view) {
        if (mRegisteredView != null) {
            unregisterView();
        }
        mRegisteredView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "placeholder ad clicked for placement " + mPlacementId);
                if (mAdListener != null) {
                    mAdListener.onAdClicked(NativeAd.this);
                }
            }
        });
    }

    public void unregisterView() {
        if (mRegisteredView != null) {
            mRegisteredView.setOnClickListener(null);
            mRegisteredView = null;
        }
    }

    @Override
    public void destroy() {
        unregisterView();
        mDestroyed = true;
        mLoaded = false;
        mAdListener = null;
    }

    /**
     * An ad image: its URL (null for the placeholder) and size in pixels.
     */
    public static class Image {

        private final String mUrl;
        private final int mWidth;
        private final int mHeight;

        public Image(String url, int width, int height) {
            mUrl = url;
            mWidth = width;
            mHeight = height;
        }

        public String getUrl() {
            return mUrl;
        }

        public int getWidth() {
            return mWidth;
        }

        public int getHeight() {
            return mHeight;
        }
    }
}

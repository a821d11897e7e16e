/*
 * Moves the three-step "love" state of a post forward on either a LoveButton or a TextView, and
 * sends each step to the server. A caller first calls register with a listener, which takes a
 * fresh LovesExecutorManager from its provider; unregister must be called before registering
 * again, and it also drops any pending post-love request. Each click that moves the state from
 * STEP1 to STEP2, or from STEP2 to STEP3, calls makeLove. makeLove replaces any earlier
 * PostLoveExecutorManager with a new one bound to that post; an error shows a message dialog and
 * success records an analytics event. STEP3 is final, and further clicks only play the scale
 * animation.
 */
package com.selvito.helper;

import android.support.v4.app.FragmentManager;
import android.support.v4.widget.TextViewCompat;
import android.widget.TextView;

import com.qualarel.cache.ListenerCallback;
import com.qualarel.helper.ScaleAnimationHelper;
import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.api.async.LovesExecutorManager;
import com.selvito.api.async.PostLoveExecutorManager;
import com.selvito.api.model.ResponseLoves;
import com.selvito.api.model.ResponsePost;
import com.selvito.api.model.ThreeSteps;
import com.selvito.helper.analytics.Analytics;
import com.selvito.presenter.message.MessageDialogFragment;
import com.selvito.view.checkable.LoveButton;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

public class PostLoveHelper {

    @Nonnull
    private final Provider<LovesExecutorManager> mLovesExecutorManagerProvider;
    @Nonnull
    private final Provider<PostLoveExecutorManager> mPostLoveExecutorManagerProvider;
    @Nonnull
    private final FragmentManager mFragmentManager;
    @Nonnull
    private final ScaleAnimationHelper mScaleAnimationHelper;

    @Nonnull
    private final Analytics mAnalytics;

    /**
     * Null while not registered; register and unregister use this null check as the registration
     * state.
     */
    private LovesExecutorManager mLovesExecutorManager;
    /**
     * Holds at most one post-love manager at a time, and each makeLove call replaces it.
     */
    private PostLoveExecutorManager mPostLoveExecutorManager;

    @Inject
    public PostLoveHelper(@Nonnull Provider<LovesExecutorManager> lovesExecutorManager,
                          @Nonnull Provider<PostLoveExecutorManager> postLoveExecutorManager,
                          @Nonnull FragmentManager fragmentManager,
                          @Nonnull ScaleAnimationHelper scaleAnimationHelper,
                          @Nonnull Analytics analytics) {
        mLovesExecutorManagerProvider = Preconditions.checkNotNull(lovesExecutorManager);
        mPostLoveExecutorManagerProvider = Preconditions.checkNotNull(postLoveExecutorManager);
        mFragmentManager = Preconditions.checkNotNull(fragmentManager);
        mScaleAnimationHelper = Preconditions.checkNotNull(scaleAnimationHelper);
        mAnalytics = Preconditions.checkNotNull(analytics);
    }

    public void register(@Nonnull ListenerCallback<ResponseLoves> listener) {
        Preconditions.checkNotNull(listener);
        // Throws IllegalStateException if register is called twice without unregister in between.
        Preconditions.checkState(mLovesExecutorManager == null);

        mLovesExecutorManager = mLovesExecutorManagerProvider.get();
        mLovesExecutorManager.register(listener);
    }

    public void unregister() {
        // Throws IllegalStateException if called without a prior register.
        Preconditions.checkState(mLovesExecutorManager != null);

        mLovesExecutorManager.unregister();
        mLovesExecutorManager = null;
        unregisterIfRegisteredPostLoveExecutorManager();
    }

    private void makeLove(@Nonnull final String postGuid,
                          @Nonnull final String streamGuid,
                          @Nonnull final String reference) {
        Preconditions.checkNotNull(postGuid);
        Preconditions.checkNotNull(streamGuid);

        // Unregistering the previous manager first means this helper holds, and later unregisters,
        // only the newest manager, even after two quick clicks.
        unregisterIfRegisteredPostLoveExecutorManager();

        // A new manager is taken from the provider on every call and bound to this post with
        // withPostId. reference is not null-checked here; both onLoveClick overloads check it
        // before calling.
        mPostLoveExecutorManager = mPostLoveExecutorManagerProvider.get().withPostId(postGuid);
        mPostLoveExecutorManager.register(new ListenerCallback<ResponsePost>() {
            @Override
            public void onError(@Nonnull Throwable throwable) {
                // The error is shown in a dialog through the injected fragment manager.
                MessageDialogFragment.newInstance(throwable).showAllowingStateLoss(mFragmentManager);
            }

            @Override
            public void onNewData(@Nonnull ResponsePost data) {
                // The love is recorded in analytics only after the server response arrives, not at
                // click time.
                mAnalytics.actionPostLoved(reference, postGuid, streamGuid);

            }
        });
    }

    private void unregisterIfRegisteredPostLoveExecutorManager() {
        if (mPostLoveExecutorManager != null) {
            mPostLoveExecutorManager.unregister();
            mPostLoveExecutorManager = null;
        }
    }

    public void onLoveClick(@Nonnull LoveButton view,
                            @Nonnull String postGuid,
                            @Nonnull String streamGuid,
                            @Nonnull String reference) {
        Preconditions.checkNotNull(view);
        Preconditions.checkNotNull(postGuid);
        Preconditions.checkNotNull(streamGuid);
        Preconditions.checkNotNull(reference);

        // Example: a button in STEP1 is set to STEP2 with animation and one request is sent; a
        // second click sets STEP3 and sends another; a third click sends nothing.
        switch (view.getThreeSteps()) {
            case STEP1:
                setLove(view, ThreeSteps.STEP2, true);
                makeLove(postGuid, streamGuid, reference);
                break;
            case STEP2:
                setLove(view, ThreeSteps.STEP3, true);
                makeLove(postGuid, streamGuid, reference);
                break;
            case STEP3:
            default:
                break;
        }

        // The 1.2 scale animation runs on every click, including at STEP3, where nothing else
        // happens.
        mScaleAnimationHelper.scaleAnimation(view, 1.2f);
    }

    /**
     * Only delegates to the LoveButton, with no null checks of its own.
     */
    public static void setLove(@Nonnull LoveButton view,
                               @Nonnull ThreeSteps threeSteps,
                               boolean withAnimation) {
        view.setThreeSteps(threeSteps, withAnimation);
    }

    /**
     * For a TextView, the step is stored as a view tag under R.id.tag_love_step so getLove can
     * read it back, and the matching icon is set as the start compound drawable.
     */
    public static void setLove(@Nonnull TextView loveTextView,
                               @Nonnull ThreeSteps threeSteps) {
        Preconditions.checkNotNull(loveTextView);
        Preconditions.checkNotNull(threeSteps);

        switch (threeSteps) {
            case STEP1:
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(loveTextView, R.drawable.ic_post_love_step1, 0, 0, 0);
                break;
            case STEP2:
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(loveTextView, R.drawable.ic_post_love_step2, 0, 0, 0);
                break;
            case STEP3:
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(loveTextView, R.drawable.ic_post_love_step3, 0, 0, 0);
                break;
        }

        // The view is disabled at STEP3, so it stops receiving further clicks.
        loveTextView.setEnabled(!ThreeSteps.STEP3.equals(threeSteps));
        loveTextView.setTag(R.id.tag_love_step, threeSteps);
    }

    public static ThreeSteps getLove(TextView loveTextView) {
        Preconditions.checkNotNull(loveTextView);

        // The cast relies on only setLove writing this tag.
        final ThreeSteps tag = (ThreeSteps) loveTextView.getTag(R.id.tag_love_step);
        // A view that was never passed through setLove fails here with IllegalStateException.
        Preconditions.checkState(tag != null, "This view was not set using setLove method");
        assert tag != null;
        return tag;
    }

    public void onLoveClick(@Nonnull TextView loveTextView,
                            @Nonnull String postGuid,
                            @Nonnull String streamGuid,
                            @Nonnull String reference) {
        Preconditions.checkNotNull(loveTextView);
        Preconditions.checkNotNull(postGuid);
        Preconditions.checkNotNull(streamGuid);
        Preconditions.checkNotNull(reference);

        // Unlike the LoveButton overload, the step comes from the view tag, so setLove(TextView,
        // ...) must already have been called on this view.
        final ThreeSteps step = getLove(loveTextView);

        switch (step) {
            case STEP1:
                setLove(loveTextView, ThreeSteps.STEP2);
                makeLove(postGuid, streamGuid, reference);
                break;
            case STEP2:
                setLove(loveTextView, ThreeSteps.STEP3);
                makeLove(postGuid, streamGuid, reference);
                break;
            case STEP3:
            default:
                break;
        }


        mScaleAnimationHelper.scaleAnimation(loveTextView, 1.2f);
    }
}

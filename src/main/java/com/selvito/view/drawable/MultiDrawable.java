/*
 * Shows a rotating set of drawables, each fading in over one duration and then held for another,
 * with a crossfade from the previous drawable when the next one starts. The nested timer owns the
 * list and the clock-based position. On each draw it is asked for a two-slot state for the current
 * uptime plus a fixed offset. Each slot is drawn with its fade as alpha, scaled to cover the
 * bounds. The timer drives redraws through its listener: it invalidates at once while fading or
 * switching, and schedules a run() callback for the idle stretch of a hold.
 */
package com.selvito.view.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

public class MultiDrawable extends Drawable implements Runnable {
    /**
     * Holds the drawable list and the timing; draw reads from it, and the add, clear and duration
     * setters write to it.
     */
    private TimerClass<Drawable> mTimerClass = new TimerClass<>();
    /**
     * Reused on every draw to hold the child's computed bounds, so no Rect is allocated per frame.
     */
    private Rect mRect = new Rect();
    /**
     * Added to uptime in draw so that instances started together can run out of step; the
     * constructor requires it to be zero or more.
     */
    private long mRandomSeek;

    public MultiDrawable(long randomSeek) {
        TimerClass.Listener listener = new TimerClass.Listener() {
            @Override
            public void onInvalidateNow() {
                invalidateSelf();
            }

            @Override
            public void onInvalidate(long wait) {
                // scheduleSelf later posts this drawable's run(), which invalidates, so the hold
                // phase needs no redraws until the next switch is due.
                scheduleSelf(MultiDrawable.this, SystemClock.uptimeMillis() + wait);

            }
        };
        Preconditions.checkArgument(randomSeek >= 0);
        mRandomSeek = randomSeek;

        mTimerClass.setListener(listener);
    }

    public void setSwitchDuration(long switchDuration) {
        mTimerClass.setSwitchDuration(switchDuration);
    }

    public void setFadeDuration(long fadeDuration) {
        mTimerClass.setFadeDuration(fadeDuration);
    }

    public void clear() {
        mTimerClass.clear();
        invalidateSelf();
    }

    /**
     * Adding to an empty list resets the timer's selection, so the first drawable starts invisible
     * and fades in.
     */
    public void addDrawable(Drawable drawable) {
        mTimerClass.addObject(drawable);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // The same offset is added on every call, so the elapsed times the timer computes stay
        // consistent.
        long time = SystemClock.uptimeMillis() + mRandomSeek;
TimerClass.State<Drawable> state = mTimerClass.getState(time);
Drawable object1 = state.object1;
// A zero fade means the slot is invisible, so it is skipped instead of being drawn at alpha 0.
if (object1 != null && state.fade1!=0f) {
            setChildBounds(object1);
            // Fade runs from 0 to 1, giving alpha 0 to 255; for example, 0.5 becomes 127.
            object1.setAlpha((int) (state.fade1 * 255));
            object1.draw(canvas);
}
Drawable object2 = state.object2;
if (object2 != null && state.fade2!=0f) {
            setChildBounds(object2);
            object2.setAlpha((int) (state.fade2 * 255));
            object2.draw(canvas);
        }
    }

/**
 * Scales the child uniformly by the larger of the two ratios so that it covers the bounds, then
 * centres it and crops the overflow. Example: bounds 200x100 at (0,0) and a 50x50 child give a
 * scale of max(4, 2) = 4 and a 200x200 image, with offsets 0 and 50, so the child is set to
 * (0,-50)-(200,150).
 */
private void setChildBounds(Drawable child) {
Rect bounds = getBounds();
float scaleX = (float) bounds.width()/child.getIntrinsicWidth();
float scaleY = (float) bounds.height()/child.getIntrinsicHeight();
float scale = Math.max(scaleX, scaleY);
int imageWidth = (int) (child.getIntrinsicWidth()*scale);
int imageHeight = (int) (child.getIntrinsicHeight()*scale);
mRect.set(0, 0, imageWidth, imageHeight);
mRect.offset(bounds.left, bounds.top);
float offsetX = (imageWidth - bounds.width())/2f;
float offsetY = (imageHeight - bounds.height())/2f;
mRect.offset((int)-offsetX, (int)-offsetY);
child.setBounds(mRect);
    }

    @Override
    public void setAlpha(int i) {
            }

    @Override
    public void setColorFilter(ColorFilter cf) {
            }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void run() {
        invalidateSelf();
    }

    /**
     * Keeps a list of objects and an index, and turns a time into which objects are visible and
     * how strongly. Each item's cycle lasts the fade duration plus the switch duration: it fades
     * in, crossfading out the previous item, and is then held. At the end of the cycle the index
     * advances modulo the list size.
     */
    public static class TimerClass<T> {

        private long mSwitchDuration;
private long mFadeDuration;
/**
 * Set to -1 when the first item is added to an empty list, meaning the cycle has not started yet.
 */
private int mSelectedItem;
/**
 * The item being faded out; it stays null until the first switch, so the very first item fades in
 * from nothing.
 */
private T mPreviousObj;
private long mStartTime;
/**
 * A single instance reused and returned by every getState call; callers must read it before the
 * next call overwrites it.
 */
private State<T> mState;
private Listener mListener;

private List<T> mObjects = Lists.newArrayList();

        public TimerClass() {
            mPreviousObj = null;
            mState = State.get(null, 0f, null, 0f);
        }

        public void setListener(Listener listener) {
            mListener = listener;
        }

        public void setFadeDuration(long fadeDuration) {
            mFadeDuration = fadeDuration;
        }

        public void setSwitchDuration(long switchDuration) {
            mSwitchDuration = switchDuration;
        }

        public void clear() {
            mPreviousObj = null;
            mObjects.clear();
        }

        public void addObject(T object) {
            if (mObjects.isEmpty()) {
                mSelectedItem = -1;
            }
            mObjects.add(object);
        }

        public State<T> getState(long time) {
// Time must not go backwards relative to the start of the current cycle.
Preconditions.checkState(mStartTime <= time);
if (mObjects.isEmpty()) {
mState.set(null, 0, null, 0);
return mState;
            }

// First call after starting: the cycle begins now with the item still at fade 0, and an immediate
// redraw is requested, which begins the fade-in.
if (mSelectedItem < 0) {
mSelectedItem = 0;
mStartTime = time;
                if (mListener != null) {
                    mListener.onInvalidateNow();
                }
T obj1 = mObjects.get(mSelectedItem);
mState.set(obj1, 0f, null, 0f);
return mState;
            }

T obj1 = mObjects.get(mSelectedItem);
long elapsed = time - mStartTime;

// The cycle is finished. Example: a switch of 3000 and a fade of 500 end the cycle at an elapsed
// time of 3500.
if (elapsed >= mSwitchDuration + mFadeDuration) {
int items = mObjects.size();
// The switch returns the old item fully shown and the new one at 0; the redraw requested here then
// enters the crossfade branch with elapsed near 0. With a single item there is nothing to switch
// to, so it stays fully shown and no further redraw is requested.
if (items > 1) {
mPreviousObj = obj1;
mStartTime = time;
                    mSelectedItem = (mSelectedItem + 1) % items;
T obj2 = mObjects.get(mSelectedItem);
                    if (mListener != null) {
                        mListener.onInvalidateNow();
                    }
mState.set(obj1, 1f, obj2, 0f);
return mState;
                } else {
mState.set(obj1, 1f, null, 0f);
return mState;
                }
            }

            // Hold phase. With a fade duration of 0, every elapsed time lands here or in the
            // branch above, so the division below never divides by zero.
            if (elapsed >= mFadeDuration) {
mState.set(obj1, 1f, null, 0f);
                if (mListener != null) {
                    // Time left until the cycle ends; for example, an elapsed time of 1000 with a
                    // switch of 3000 and a fade of 500 waits 2500 ms.
                    long wait = mSwitchDuration + mFadeDuration - elapsed;
                    mListener.onInvalidate(wait);
                }
return mState;
            }

// Crossfade phase. With a fade of 500 and an elapsed time of 250 this is 0.5, so both items draw
// at half alpha; a redraw is requested on every frame until the hold begins.
float fade = (float) elapsed/mFadeDuration;
if (mPreviousObj != null) {
mState.set(mPreviousObj, 1f - fade, obj1, fade);
            } else {
mState.set(obj1, fade, null, 0f);
            }
            if (mListener != null) {
                mListener.onInvalidateNow();
            }
return mState;

        }

        /**
         * Two slots, each an object with a fade fraction; draw renders slot 1 first and then slot
         * 2 on top.
         */
        public static class State<T> {
            public T object1;
            public T object2;
            public float fade1;
            public float fade2;

            public State(T object1, float fade1, T object2, float fade2) {
                this.object1 = object1;
                this.fade1 = fade1;
                this.object2 = object2;
                this.fade2 = fade2;
            }

            public static <T> State<T> get(T object1, float fade1, T object2, float fade2) {
                return new State<>(object1, fade1, object2, fade2);
            }

            public void set(T object1, float fade1, T object2, float fade2) {
                this.object1 = object1;
                this.fade1 = fade1;
                this.object2 = object2;
                this.fade2 = fade2;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof State)) return false;

                State state = (State) o;

                if (Float.compare(state.fade1, fade1) != 0) return false;
                if (Float.compare(state.fade2, fade2) != 0) return false;
                // Objects in slots with zero fade are not compared, since they are not drawn.
                if (fade1 != 0f && (object1 != null ? !object1.equals(state.object1) : state.object1 != null)) return false;
                if (fade2 != 0f && (object2 != null ? !object2.equals(state.object2) : state.object2 != null)) return false;

                return true;
            }

            @Override
            public String toString() {
                return com.google.common.base.MoreObjects.toStringHelper(this)
                        .add("object1", object1)
                        .add("fade1", fade1)
                        .add("object2", object2)
                        .add("fade2", fade2)
                        .toString();
            }
        }

        /**
         * onInvalidateNow asks for a redraw at once; onInvalidate asks for one after the given
         * number of milliseconds.
         */
        public interface Listener {
            void onInvalidate(long wait);
            void onInvalidateNow();
        }
    }

}

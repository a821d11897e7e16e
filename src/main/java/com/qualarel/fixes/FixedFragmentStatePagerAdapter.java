/*
 * Keeps one fragment per ViewPager page and batches its adds and removes into a single
 * transaction. instantiateItem and destroyItem open that transaction on demand, and finishUpdate
 * commits it. Two lists are indexed by page position and share that index: mFragments holds live
 * pages, and mSavedState holds the state of removed ones. instantiateItem gives that saved state
 * to a fresh fragment from getItem. saveState writes both lists into a Bundle, and restoreState
 * rebuilds them from it, so restoreState must run before the pager asks for pages.
 */
package com.qualarel.fixes;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * A FragmentStatePagerAdapter that survives state restores and late updates:
 * <ul>
 * <li>restoreState skips pages whose fragment the manager no longer holds, instead of throwing
 * "Fragment no longer exists for key";</li>
 * <li>the saved page states get the fragment class loader before they are handed out;</li>
 * <li>finishUpdate commits allowing state loss, so a page change that happens after the host
 * saved its state does not crash.</li>
 * </ul>
 * Pages that are not near the current one are removed and only their saved state is kept.
 */
public abstract class FixedFragmentStatePagerAdapter extends PagerAdapter {

    private static final String KEY_STATES = "states";
    /**
     * Fragment keys are this prefix plus the page index, e.g. "f3" for position 3; restoreState
     * parses the index back from the rest of the key.
     */
    private static final String KEY_FRAGMENT_PREFIX = "f";

    private final FragmentManager mFragmentManager;
    private FragmentTransaction mCurTransaction = null;

    /**
     * Null where a page has no saved state; padded with nulls in destroyItem so any position can
     * be set.
     */
    private final ArrayList<Fragment.SavedState> mSavedState = new ArrayList<>();
    /**
     * Null where a page is not live; destroyItem clears a slot and instantiateItem reuses a
     * non-null one instead of creating a fragment.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private Fragment mCurrentPrimaryItem = null;

    public FixedFragmentStatePagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    /**
     * Return the Fragment associated with a specified position.
     */
    public abstract Fragment getItem(int position);

    @Override
    public void startUpdate(ViewGroup container) {
        // Fragments are added into the container by its id, so a container without an id cannot
        // host them.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The fragment may already be there, e.g. after a restore.
        if (mFragments.size() > position) {
            final Fragment f = mFragments.get(position);
            if (f != null) {
                return f;
            }
        }

        // Every add and remove between startUpdate and finishUpdate goes into this one
        // transaction.
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }

        final Fragment fragment = getItem(position);
        if (mSavedState.size() > position) {
            final Fragment.SavedState fss = mSavedState.get(position);
            // Saved state is given only to a fragment not yet added, because the fragment library
            // refuses initial state for added fragments.
            if (fss != null && !fragment.isAdded()) {
                fragment.setInitialSavedState(fss);
            }
        }
        // Pads with nulls so set(position) works; e.g. size 1 and position 3 adds three nulls.
        while (mFragments.size() <= position) {
            mFragments.add(null);
        }
        // Pages start without menu or user-visible hint; setPrimaryItem turns both on for the
        // current page only.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        mFragments.set(position, fragment);
        mCurTransaction.add(container.getId(), fragment);

        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        final Fragment fragment = (Fragment) object;

        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        while (mSavedState.size() <= position) {
            mSavedState.add(null);
        }
        // A fragment that is no longer added has no state to save, so its slot is cleared instead.
        mSavedState.set(position, fragment.isAdded()
                ? mFragmentManager.saveFragmentInstanceState(fragment) : null);
        if (mFragments.size() > position) {
            mFragments.set(position, null);
        }

        mCurTransaction.remove(fragment);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        final Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // The adds and removes take effect before this returns; resetting the field makes the
            // next update open a new transaction.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        // Stays null when there is neither saved state nor an added fragment, and restoreState
        // then returns at once.
        Bundle state = null;
        if (mSavedState.size() > 0) {
            state = new Bundle();
            final Fragment.SavedState[] fss = new Fragment.SavedState[mSavedState.size()];
            mSavedState.toArray(fss);
            state.putParcelableArray(KEY_STATES, fss);
        }
        for (int i = 0; i < mFragments.size(); i++) {
            final Fragment f = mFragments.get(i);
            if (f != null && f.isAdded()) {
                if (state == null) {
                    state = new Bundle();
                }
                // The manager stores a reference to the fragment under "f" plus its index, which
                // getFragment resolves in restoreState.
                mFragmentManager.putFragment(state, KEY_FRAGMENT_PREFIX + i, f);
            }
        }
        return state;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state == null) {
            return;
        }
        final Bundle bundle = (Bundle) state;
        // Without this loader the bundle cannot unparcel the Fragment.SavedState entries.
        bundle.setClassLoader(loader);
        final Parcelable[] fss = bundle.getParcelableArray(KEY_STATES);
        // Both lists are rebuilt from the bundle alone, dropping whatever was held before.
        mSavedState.clear();
        mFragments.clear();
        if (fss != null) {
            for (Parcelable fs : fss) {
                mSavedState.add((Fragment.SavedState) fs);
            }
        }
        for (String key : bundle.keySet()) {
            if (!key.startsWith(KEY_FRAGMENT_PREFIX)) {
                continue;
            }
            final int index;
            try {
                // "f3" yields index 3; a key that starts with the prefix but has no number after
                // it is skipped.
                index = Integer.parseInt(key.substring(KEY_FRAGMENT_PREFIX.length()));
            } catch (NumberFormatException e) {
                continue;
            }
            final Fragment f;
            try {
                f = mFragmentManager.getFragment(bundle, key);
            } catch (IllegalStateException e) {
                // The manager dropped this fragment; the page is created again when needed.
                continue;
            }
            if (f != null) {
                while (mFragments.size() <= index) {
                    mFragments.add(null);
                }
                // Restored pages stay out of the menu until setPrimaryItem picks the current one.
                f.setMenuVisibility(false);
                mFragments.set(index, f);
            }
        }
    }
}

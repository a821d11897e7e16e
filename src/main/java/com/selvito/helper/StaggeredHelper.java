/*
 * Reads the first and last visible item positions from a StaggeredGridLayoutManager or a
 * GridLayoutManager, using 0 when no position is known. Before querying, it uses reflection on
 * private members: it calls ensureOrientationHelper on the staggered manager, and reads
 * mOrientationHelper on the grid manager, querying only when that field is set. Any reflection
 * failure is rethrown as a RuntimeException.
 */
package com.selvito.helper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.qualarel.fixes.widget.recycler.StaggeredGridLayoutManager;
import com.qualarel.list.util.common.base.Preconditions;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class StaggeredHelper {

    @Inject
    public StaggeredHelper() {
    }

    public int getLastVisiblePosition(@Nonnull StaggeredGridLayoutManager layoutManager) {
        fixEnsureOrientationHelper(layoutManager);
        // The array has one entry per span, and the result is their maximum, skipping NO_POSITION.
        // Example: {7, -1, 9} gives 9; an array of only NO_POSITION gives 0.
        int[] lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(null);
        int lastVisiblePosition = 0;

        if (lastVisibleItemPositions.length != 0) {
            for (int lastVisibleItemPosition : lastVisibleItemPositions) {
                if (lastVisibleItemPosition != RecyclerView.NO_POSITION) {
                    if (lastVisiblePosition < lastVisibleItemPosition) {
                        lastVisiblePosition = lastVisibleItemPosition;
                    }
                }
            }
        }
        return lastVisiblePosition;
    }


    public int getFirstVisiblePosition(@Nonnull StaggeredGridLayoutManager layoutManager) {
        fixEnsureOrientationHelper(layoutManager);
        // Only the first span's entry is used, and NO_POSITION becomes 0. Example: {4, 3} gives 4.
        int[] lastVisibleItemPositions = layoutManager.findFirstVisibleItemPositions(null);
        int lastVisiblePosition = 0;

        if (lastVisibleItemPositions.length != 0) {
            lastVisiblePosition = lastVisibleItemPositions[0];
            if (lastVisiblePosition == RecyclerView.NO_POSITION) {
                lastVisiblePosition = 0;
            }
        }
        return lastVisiblePosition;
    }

    // Invokes the private ensureOrientationHelper() of the layout manager via reflection
    protected void fixEnsureOrientationHelper(StaggeredGridLayoutManager layoutManager) {
        try {
            // getDeclaredMethod matches the exact name, so if the method is absent every call
            // throws RuntimeException.
            Method ensureOrientationHelperMethod = StaggeredGridLayoutManager.class.getDeclaredMethod("ensureOrientationHelper");
            ensureOrientationHelperMethod.setAccessible(true);
            ensureOrientationHelperMethod.invoke(layoutManager);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }


    public int getLastVisiblePosition(@Nonnull GridLayoutManager layoutManager) {
        Preconditions.checkNotNull(layoutManager);
        int lastVisiblePosition = 0;

        // hack
        if (hackCheckIfOrientationHelperSet(layoutManager)) {
            // Uses the last completely visible item, not one that is partly visible; NO_POSITION,
            // meaning nothing is fully visible, becomes 0. When the helper field is null, 0 is
            // returned without querying.
            lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
            if (lastVisiblePosition == RecyclerView.NO_POSITION) {
                lastVisiblePosition = 0;
            }
        }
        return lastVisiblePosition;
    }

    private boolean hackCheckIfOrientationHelperSet(@Nonnull GridLayoutManager layoutManager) {
        Preconditions.checkNotNull(layoutManager);
        try {
            // The field is looked up on LinearLayoutManager, which declares it and which
            // GridLayoutManager extends, because getDeclaredField does not search superclasses.
            Field mOrientationHelperField = LinearLayoutManager.class.getDeclaredField("mOrientationHelper");
            mOrientationHelperField.setAccessible(true);
            return mOrientationHelperField.get(layoutManager) != null;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

}

package com.selvito.api.detector;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Compares every new list with the previous one and tells the adapter which item ranges were
 * inserted, removed or changed, instead of a full data-set change.
 * <p>
 * Items are turned into H by {@link Detector#apply(Object)}. New items are walked in order: an
 * item with no match among the remaining old items is inserted; old items before its match are
 * removed; a matched item is changed when it is not {@link Detector#same(Object, Object)} (or
 * always, when forced). Old items left at the end are removed. The adapter must already show the
 * new list when {@link #newData(ChangesAdapter, List, boolean)} is called.
 *
 * @param <T> type of the items
 * @param <H> what is kept of each item for the next comparison
 */
public class ChangesDetector<T, H> {

    @Nonnull
    private final Detector<T, H> mDetector;
    @Nonnull
    private ImmutableList<H> mItems = ImmutableList.of();

    public ChangesDetector(@Nonnull Detector<T, H> detector) {
        mDetector = Preconditions.checkNotNull(detector);
    }

    public interface Detector<T, H> {
        @Nonnull
        H apply(@Nonnull T item);

        /**
         * @return true when both stand for the same item (e.g. equal ids)
         */
        boolean matches(@Nonnull H item, @Nonnull H newOne);

        /**
         * @return true when a matching item needs no rebinding
         */
        boolean same(@Nonnull H item, @Nonnull H newOne);
    }

    /**
     * Change notifications; {@link android.support.v7.widget.RecyclerView.Adapter} has them all.
     */
    public interface ChangesAdapter {
        void notifyItemRangeInserted(int positionStart, int itemCount);

        void notifyItemRangeChanged(int positionStart, int itemCount);

        void notifyItemRangeRemoved(int positionStart, int itemCount);
    }

    /**
     * @param force notify every matched item as changed, even when it is the same
     */
    public void newData(@Nonnull ChangesAdapter adapter, @Nonnull List<T> values, boolean force) {
        Preconditions.checkNotNull(adapter);
        Preconditions.checkNotNull(values);

        final ImmutableList.Builder<H> builder = ImmutableList.builder();
        for (T value : values) {
            builder.add(mDetector.apply(value));
        }
        final ImmutableList<H> newItems = builder.build();

        final List<H> old = Lists.newLinkedList(mItems);
        final Notifier notifier = new Notifier(adapter);
        int position = 0;
        for (H newItem : newItems) {
            final int index = indexOfMatch(old, newItem);
            if (index < 0) {
                notifier.insert(position);
            } else {
                if (index > 0) {
                    notifier.remove(position, index);
                    old.subList(0, index).clear();
                }
                final H oldItem = old.remove(0);
                if (force || !mDetector.same(oldItem, newItem)) {
                    notifier.change(position);
                }
            }
            position++;
        }
        if (!old.isEmpty()) {
            notifier.remove(position, old.size());
        }
        notifier.flush();
        mItems = newItems;
    }

    private int indexOfMatch(@Nonnull List<H> items, @Nonnull H newItem) {
        int index = 0;
        for (H item : items) {
            if (mDetector.matches(item, newItem)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * Joins consecutive notifications of one kind into one range.
     */
    private static class Notifier {
        private static final int NONE = 0;
        private static final int INSERT = 1;
        private static final int CHANGE = 2;
        private static final int REMOVE = 3;

        @Nonnull
        private final ChangesAdapter mAdapter;
        private int mType = NONE;
        private int mStart;
        private int mCount;

        Notifier(@Nonnull ChangesAdapter adapter) {
            mAdapter = adapter;
        }

        void insert(int position) {
            add(INSERT, position, 1, mStart + mCount == position);
        }

        void change(int position) {
            add(CHANGE, position, 1, mStart + mCount == position);
        }

        void remove(int position, int count) {
            add(REMOVE, position, count, mStart == position);
        }

        private void add(int type, int position, int count, boolean adjacent) {
            if (mType == type && adjacent) {
                mCount += count;
                return;
            }
            flush();
            mType = type;
            mStart = position;
            mCount = count;
        }

        void flush() {
            switch (mType) {
                case INSERT:
                    mAdapter.notifyItemRangeInserted(mStart, mCount);
                    break;
                case CHANGE:
                    mAdapter.notifyItemRangeChanged(mStart, mCount);
                    break;
                case REMOVE:
                    mAdapter.notifyItemRangeRemoved(mStart, mCount);
                    break;
                default:
                    break;
            }
            mType = NONE;
        }
    }
}

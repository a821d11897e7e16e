package com.qualarel.fixes.widget.recycler;

/**
 * The support library staggered grid layout manager.
 * <p>
 * Older versions of the support class created their orientation helpers lazily in a private
 * {@code ensureOrientationHelper()}, and {@code findFirst/LastVisibleItemPositions} failed when
 * called before the first layout. {@link com.selvito.helper.StaggeredHelper} invokes that method
 * reflectively on this class before those calls. The support class now creates the helpers in
 * its constructor, so the method is kept here with nothing left to do.
 */
public class StaggeredGridLayoutManager extends android.support.v7.widget.StaggeredGridLayoutManager {

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    /**
     * Called only by reflection (StaggeredHelper). The helpers already exist after construction.
     */
    @SuppressWarnings("unused")
    private void ensureOrientationHelper() {
    }
}

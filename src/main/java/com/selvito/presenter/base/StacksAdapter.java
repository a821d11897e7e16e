/*
 * Turns a list of BaseStackType items into list rows with two layouts: ordinary stacks use a
 * ViewHolder that shows the title, cover images, lock and empty state, while the upload entry uses
 * an UploadViewHolder that only inflates a fixed layout. Holders come from injected providers, are
 * created once per new row view and kept in its tag, so a recycled row reuses its holder. A
 * ViewHolder needs newView called before bind, because newView fills the view fields and the image
 * size that bind reads.
 */
package com.selvito.presenter.base;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.api.model.BaseStackType;
import com.selvito.presenter.home.activities.MultiPhotoLoader;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

public class StacksAdapter extends BaseArrayAdapter<BaseStackType> {

    /**
     * These ids are what getItemViewType returns, so getView is only handed a convertView built
     * for the same type.
     */
    private static final int BASE_STACK_TYPE = 0;
    private static final int UPLOADS_STACK_TYPE = 1;
    private static final int TYPES = 3;

    @Inject
    Provider<ViewHolder> mViewHolderProvider;

    @Inject
    Provider<UploadViewHolder> mUploadsViewHolderProvider;

    @Inject
    StacksAdapter() {
    }

    @Override
    protected long getItemId(int position, @Nonnull BaseStackType item) {
        // Row ids come from the item's guid rather than from its position.
        return getIdFromGuid(item.getGuid());
    }

    @Override
    protected int getItemViewType(int position, @Nonnull BaseStackType item) {
        // Only UploadStackType instances get the upload layout; every other item, empty stacks
        // included, uses the base layout.
        return item instanceof BaseStackType.UploadStackType ? UPLOADS_STACK_TYPE : BASE_STACK_TYPE;
    }

    @Override
    public int getViewTypeCount() {
        return TYPES;
    }

    @Override
    protected View getView(int position, @Nonnull BaseStackType item, View convertView, @Nonnull ViewGroup parent) {
        int itemType = getItemViewType(position, item);

        if (itemType == BASE_STACK_TYPE) {
            ViewHolder viewHolder;
            // A null convertView means there is no recycled row, so a fresh holder inflates the
            // row and is stored in its tag for later reuse.
            if (convertView == null) {
                viewHolder = mViewHolderProvider.get();
                convertView = viewHolder.newView(parent);

                convertView.setTag(viewHolder);
            } else {
                // Recycled rows of this type were built in the branch above, so their tag holds a
                // ViewHolder.
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Runs for new and recycled rows alike, overwriting whatever the row showed for its
            // previous item.
            viewHolder.bind(item);
        } else {
            // The uploads item has no per-item content to bind
            if (convertView == null) {
                UploadViewHolder viewHolder = mUploadsViewHolderProvider.get();
                convertView = viewHolder.newView(parent);

                convertView.setTag(viewHolder);
            }
        }

        return convertView;
    }

    public static abstract class BaseViewHolder {
        public abstract View newView(ViewGroup parent);
    }

    public static class UploadViewHolder extends BaseViewHolder {

        @Inject
        LayoutInflater mInflater;

        @Override
        public View newView(ViewGroup parent) {
            // checkNotNull makes a null inflate result fail here rather than later in the list.
            return Preconditions.checkNotNull(mInflater.inflate(R.layout.uploads_stack_item, parent, false));
        }
    }

    public static class ViewHolder extends BaseViewHolder {

        @Inject
        Resources mResources;

        @Inject
        LayoutInflater mInflater;
        @Inject
        MultiPhotoLoader mMultiPhotoLoader;

        @InjectView(R.id.stack_item_stack)
        ImageView mImageView;
        @InjectView(R.id.stack_item_text)
        TextView mTextView;
        @InjectView(R.id.stack_item_empty)
        TextView mEmpty;
        @InjectView(R.id.stack_item_lock)
        View mLockView;

        private static int mImageSize;

        public void bind(BaseStackType item) {
            mTextView.setText(item.getTitle());

            // Runs on every bind, so the loader drops what it held for the row's previous item
            // before new content is set.
            releaseResources();

            // An empty stack shows a flat color and an add-stack prompt, and its lock is hidden
            // whatever its secret flag says.
            if (item.isEmptyStack()) {
                mLockView.setVisibility(View.GONE);
                int color = mResources.getColor(R.color.stack_item_no_image);
                mImageView.setImageDrawable(new ColorDrawable(color));

                mEmpty.setVisibility(View.VISIBLE);
                mEmpty.setText(R.string.stacks_item_add_stack);
                mEmpty.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.img_stacks_add_item, 0, 0);
            } else {
                mLockView.setVisibility(item.isSecret() ? View.VISIBLE : View.GONE);

                mImageView.setContentDescription(item.getTitle());

                // Width and height both come from the one size read in newView; loadCovers is
                // called even for an empty list, after which the placeholder color is set below.
                mMultiPhotoLoader.loadCovers(mImageSize, mImageSize, item.getCovers());
                if (item.getCovers().isEmpty()) {
                    int color = mResources.getColor(R.color.stack_item_no_image);
                    mImageView.setImageDrawable(new ColorDrawable(color));

                    mEmpty.setVisibility(View.VISIBLE);
                    mEmpty.setText(R.string.stacks_item_empty_stack);
                    mEmpty.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.img_stacks_empty_item, 0, 0);
                } else {
                    // Hiding the prompt matters because a recycled row may have shown it for its
                    // previous item.
                    mEmpty.setVisibility(View.GONE);
                }
            }
        }

        private void releaseResources() {
            mMultiPhotoLoader.releaseResources();
        }

        @Override
        public View newView(ViewGroup parent) {
            View view = Preconditions.checkNotNull(mInflater.inflate(R.layout.stack_item, parent, false));
            // Fills the four view fields from the inflated layout; it must come before setPhoto,
            // which is given mImageView.
            ButterKnife.inject(this, view);

            mMultiPhotoLoader.setPhoto(mImageView);
            // The field is static, so every ViewHolder shares the last value read here.
            mImageSize = mResources.getDimensionPixelSize(R.dimen.profile_stack_item_image_around_size);

            return view;
        }
    }
}

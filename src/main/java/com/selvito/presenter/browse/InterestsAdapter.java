/*
 * Feeds a two-level expandable list in which each CategoryType is a group row and its interests
 * are child rows, with a child checked when its guid matches the selected guid. Holders come from
 * injected Providers only when no row can be recycled, and they ride on each row's tag for reuse.
 * swapData and setInterestSelected change state and then refresh observers through invalidate.
 */
package com.selvito.presenter.browse;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.common.base.Objects;
import com.selvito.R;
import com.selvito.api.model.ResponseInterests.CategoryType;
import com.selvito.api.model.ResponseInterests.CategoryType.InterestType;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.dagger.annotation.RobotoLight;
import com.selvito.view.checkable.CheckableLinearLayout;
import com.selvito.view.checkable.CheckableTextView;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class InterestsAdapter extends BaseExpandableListAdapter {


    /**
     * Holds one group row's views; its inflater and request manager provider are injected before
     * createView, which must run before bind.
     */
    static class GroupViewHolder {
        @Inject LayoutInflater mInflater;

        @InjectView(R.id.interests_group_item_text) TextView mTextView;
        @InjectView(R.id.interests_group_item_image) ImageView mImage;
        @InjectView(R.id.interests_group_item_checkable) CheckableLinearLayout mCheckable;

        @Inject RequestManagerProvider mRequestManagerProvider;

        public View createView(ViewGroup parent) {
            View view = mInflater.inflate(R.layout.interests_group_item, parent, false);
            ButterKnife.inject(this, view);
            return view;
        }

        public void bind(CategoryType item, boolean isExpanded) {
            mTextView.setText(item.title);

            // The request manager is fetched from its provider on each bind and loads the
            // category's thumbnail URL into mImage.
            String thumbUrl = item.icon.images.getThumbUrl();
            mRequestManagerProvider.get().load(thumbUrl).into(mImage);

            mCheckable.setChecked(isExpanded);
        }
    }

    static class ItemViewHolder {
        @Inject LayoutInflater mInflater;
        @Inject @ForActivity Context context;

        @Inject @RobotoLight Typeface mRobotoTypeface;

        @InjectView(R.id.interests_child_item_text) CheckableTextView mTextView;

        /**
         * Static, so these typefaces are shared by every ItemViewHolder; each createView loads
         * them again from assets and overwrites the shared values.
         */
        private static Typeface mRobotoMedium;
        private static Typeface mRobotoLight;

        public View createView(ViewGroup parent) {
            View view = mInflater.inflate(R.layout.interests_child_item, parent, false);
            ButterKnife.inject(this, view);
            // This typeface only lasts until the first bind, which picks medium or light by
            // checked state.
            mTextView.setTypeface(mRobotoTypeface);

            AssetManager assetManager = context.getAssets();
            mRobotoLight = Typeface.createFromAsset(assetManager, "Roboto-Light.ttf");
            mRobotoMedium = Typeface.createFromAsset(assetManager, "Roboto-Medium-new.ttf");

            return view;
        }

        public void bind(InterestType item, boolean isChecked) {
            mTextView.setText(item.title);
            mTextView.setChecked(isChecked);
            mTextView.setTypeface(isChecked ? mRobotoMedium : mRobotoLight);
        }
    }

    @Inject Provider<GroupViewHolder> mGroupViewHolderProvider;
    @Inject Provider<ItemViewHolder> mItemViewHolderProvider;

    private List<CategoryType> mData;
    @Nullable
    private String mSelectedGuid;

    @Inject
    public InterestsAdapter() {
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder holder;
        // A null convertView means there is no row to recycle: a new holder is injected, inflates
        // the row and is tagged onto it. Otherwise the holder is read back from the tag, so every
        // row must carry its holder.
        if (convertView == null) {
            holder = mGroupViewHolderProvider.get();
            convertView = holder.createView(parent);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        CategoryType item = mData.get(groupPosition);
        holder.bind(item, isExpanded);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (convertView == null) {
            holder = mItemViewHolderProvider.get();
            convertView = holder.createView(parent);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        InterestType item = mData.get(groupPosition).interests.get(childPosition);
        // Objects.equal also matches two nulls, so guid 'a' against selection 'a' is checked, 'a'
        // against null is not, and a null guid against null is checked.
        final boolean isChecked = Objects.equal(item.guid, mSelectedGuid);
        holder.bind(item, isChecked);

        return convertView;
    }

    @Override
    public int getGroupCount() {
        // A null list yields zero groups, so the list asks for no rows before swapData.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mData.get(groupPosition).interests.size();
    }

    @Override
    public CategoryType getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public InterestType getChild(int groupPosition, int childPosition) {
        return mData.get(groupPosition).interests.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are element hash codes widened to long, and hasStableIds reports them as stable.
        return mData.get(groupPosition).hashCode();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return mData.get(groupPosition).interests.get(childPosition).hashCode();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Keeps the given list reference; passing null empties the list and sends an invalidation
     * instead of a change.
     */
    public void swapData(List<CategoryType> data) {
        mData = data;
        invalidate();
    }

    /**
     * notifyDataSetInvalidated tells observers the data is gone, while notifyDataSetChanged asks
     * them to redraw rows from the current data.
     */
    private void invalidate() {
        if (mData == null) {
            notifyDataSetInvalidated();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the guid to highlight and refreshes rows so getChildView recomputes each child's
     * checked state.
     */
    public void setInterestSelected(@Nullable String guid) {
        mSelectedGuid = guid;
        invalidate();
    }
}

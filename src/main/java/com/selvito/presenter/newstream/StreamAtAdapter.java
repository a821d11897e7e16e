/*
 * Shows an attribution as a flat list of two kinds of rows: swapAttributionData, also reached
 * through call, flattens each group into a header followed by its links and hands that list to
 * swapData. getItemViewType, isEnabled and getView all dispatch on the runtime class of an item,
 * so only GroupType and LinkType objects may be in the data, and anything else throws. Headers are
 * disabled and show their title, while links are enabled and show an icon and a display name. The
 * injected LayoutInflater and RequestManagerProvider must be set before any row is built.
 */
package com.selvito.presenter.newstream;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.api.client.util.Lists;
import com.selvito.R;
import com.selvito.api.model.ResponseStream;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.presenter.base.BaseArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import junit.framework.Assert;

import rx.functions.Action1;

public class StreamAtAdapter extends BaseArrayAdapter<Object> implements Action1<ResponseStream.StreamTypeOld.AttributionType> {

    /**
     * View type codes returned by getItemViewType; they must stay within 0 to TYPES_COUNT - 1,
     * because the list view uses them as indices into its recycle pools.
     */
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPES_COUNT = 2;

    @Inject
    LayoutInflater mInflater;

    @Inject
    RequestManagerProvider mRequestManagerProvider;

    /**
     * Only positions of links may be passed; a header position fails the assertion, which throws
     * AssertionFailedError instead of a ClassCastException.
     */
    public ResponseStream.StreamTypeOld.AttributionType.GroupType.LinkType getChildItem(int position) {
        Object item = getItem(position);
        Assert.assertTrue(item instanceof ResponseStream.StreamTypeOld.AttributionType.GroupType.LinkType);
        return (ResponseStream.StreamTypeOld.AttributionType.GroupType.LinkType) item;
    }

    /**
     * Lets the adapter be handed directly to an Rx subscription as its callback; each emitted
     * attribution replaces the whole list.
     */
    @Override
    public void call(ResponseStream.StreamTypeOld.AttributionType attributionType) {
        swapAttributionData(attributionType);
    }

    /**
     * Example: group A with links a1 and a2, then group B with no links, gives [A, a1, a2, B], so
     * a group without links still shows its header row.
     */
    public void swapAttributionData(ResponseStream.StreamTypeOld.AttributionType attributionType) {
        List<ResponseStream.StreamTypeOld.AttributionType.GroupType> groupTypes = attributionType.groups();
        ArrayList<Object> objects = Lists.newArrayList();
        for (ResponseStream.StreamTypeOld.AttributionType.GroupType groupType : groupTypes) {
            objects.add(groupType);
            objects.addAll(groupType.links());
        }

        swapData(objects);
    }

    /**
     * Ids are just positions, which shift whenever the data is swapped, which is why hasStableIds
     * returns false.
     */
    @Override
    protected long getItemId(int position, @Nonnull Object item) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getViewTypeCount() {
        return TYPES_COUNT;
    }

    /**
     * Returning false makes the list ask isEnabled for each position, which is how header rows
     * become non-clickable.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        Object item = getItem(position);
        boolean isEnabled;
        if (item instanceof ResponseStream.StreamTypeOld.AttributionType.GroupType) {
            isEnabled = false;
        } else if (item instanceof ResponseStream.StreamTypeOld.AttributionType.GroupType.LinkType) {
            isEnabled = true;
        } else {
            throw new RuntimeException("Unknown type: " + item);
        }
        return isEnabled;
    }

    @Override
    protected int getItemViewType(int position, @Nonnull Object item) {
        int type;
        if (item instanceof ResponseStream.StreamTypeOld.AttributionType.GroupType) {
            type = TYPE_GROUP;
        } else if (item instanceof ResponseStream.StreamTypeOld.AttributionType.GroupType.LinkType) {
            type = TYPE_ITEM;
        } else {
            throw new RuntimeException("Unknown type: " + item);
        }
        return type;
    }

    @Override
    protected View getView(int position, @Nonnull Object item, View convertView, @Nonnull ViewGroup parent) {
        View view;
        if (item instanceof ResponseStream.StreamTypeOld.AttributionType.GroupType) {
            view = getGroupView((ResponseStream.StreamTypeOld.AttributionType.GroupType) item, convertView, parent);
        } else if (item instanceof ResponseStream.StreamTypeOld.AttributionType.GroupType.LinkType) {
            view = getItemView((ResponseStream.StreamTypeOld.AttributionType.GroupType.LinkType) item, convertView, parent);
        } else {
            throw new RuntimeException("Unknown type: " + item);
        }
        return view;
    }

    /**
     * On reuse, casting the tag to ItemViewHolder relies on getItemViewType keeping link views and
     * header views in separate recycle pools.
     */
    private View getItemView(ResponseStream.StreamTypeOld.AttributionType.GroupType.LinkType item, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (convertView == null) {
            holder = new ItemViewHolder();
            convertView = mInflater.inflate(R.layout.fragment_stream_at_item, parent, false);
            Assert.assertNotNull(convertView);
            convertView.setTag(holder);

            ButterKnife.inject(holder, convertView);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        ResponseStream.StreamTypeOld.AttributionType.GroupType.LinkType.LinkSourceType type = item.type();
        // A link with no source type loads its remote icon URL; a known source type loads a
        // bundled drawable instead, and any other source type throws.
        if (type == null) {
            mRequestManagerProvider.get()
                    .load(item.iconUrl())
                    .into(holder.mImageView);
        } else {
            int resId;

            switch (type) {
                case TWITTER:
                    resId = R.drawable.ic_stream_item_twitter;
                    break;
                case FACEBOOK:
                    resId = R.drawable.ic_stream_item_facebook;
                    break;
                case PINTEREST:
                    resId = R.drawable.ic_stream_item_pintrest;
                    break;
                default:
                    throw new RuntimeException("Not supported");
            }

            mRequestManagerProvider.get()
                    .load(Integer.valueOf(resId))
                    .into(holder.mImageView);
        }

        holder.mTextView.setText(item.displayName());

        return convertView;
    }

    /**
     * Header rows follow the same inflate-or-reuse pattern as link rows but only set the group
     * title.
     */
    private View getGroupView(ResponseStream.StreamTypeOld.AttributionType.GroupType item, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = mInflater.inflate(R.layout.fragment_stream_at_group, parent, false);
            Assert.assertNotNull(convertView);
            convertView.setTag(holder);

            ButterKnife.inject(holder, convertView);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        holder.mTextView.setText(item.title());
        return convertView;
    }

    public static class ItemViewHolder {

        @InjectView(R.id.stream_at_item_text) TextView mTextView;
        @InjectView(R.id.stream_at_item_icon) ImageView mImageView;
    }

    public static class GroupViewHolder {

        @InjectView(R.id.stream_at_group_text) TextView mTextView;
    }

}

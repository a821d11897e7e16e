/*
 * Shows a list of notification items in a RecyclerView. swapItems replaces the immutable item list
 * and hands it, with this adapter, to a ChangesDetector. Every row ViewHolder receives the same
 * click listener, image request-manager provider, date helper and resources. onBindViewHolder
 * calls swap with the item at that position. swap fills every view of the row from the item and
 * records it, so the three click handlers can pass it to the listener. A click reaching a holder
 * before its first swap fails with IllegalStateException.
 */
package com.selvito.presenter.main.notifications;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.common.collect.ImmutableList;
import com.selvito.R;
import com.selvito.api.detector.ChangesDetector;
import com.selvito.api.detector.SimpleDetector;
import com.selvito.api.presenter.notifications.NotificationsPresenter;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.presenter.base.post.RelativeDateHelper;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder>
        implements ChangesDetector.ChangesAdapter {

    @Nonnull private final OnItemClickListener mListener;
    @Nonnull private final RequestManagerProvider mRequestManagerProvider;
    @Nonnull private final RelativeDateHelper mRelativeDateHelper;
    @Nonnull private final Resources mResources;
    /**
     * Created once in the constructor, so every swapItems call feeds the same detector instance.
     */
    @Nonnull private final ChangesDetector<NotificationsPresenter.NotificationItem, NotificationsPresenter.NotificationItem> mChangesDetector;
    /**
     * Starts as an empty list, so getItemCount returns 0 and nothing binds before the first
     * swapItems.
     */
    @Nonnull private ImmutableList<NotificationsPresenter.NotificationItem> mItems = ImmutableList.of();

    @Inject
    public NotificationsAdapter(
            @Nonnull OnItemClickListener listener,
            @Nonnull RequestManagerProvider requestManagerProvider,
            @Nonnull RelativeDateHelper relativeDateHelper, @Nonnull Resources resources) {
        // Each dependency is null-checked here, so a missing one throws NullPointerException at
        // construction rather than later during binding.
        mListener = checkNotNull(listener);
        mRequestManagerProvider = checkNotNull(requestManagerProvider);
        mRelativeDateHelper = checkNotNull(relativeDateHelper);
        mResources = checkNotNull(resources);

        // Both type parameters are NotificationItem, so items are compared against items of the
        // same type.
        mChangesDetector = new ChangesDetector<>(new SimpleDetector<>());
    }
    /**
     * Each callback receives the clicked view and the item bound to that row at click time.
     */
    public interface OnItemClickListener {
        void onNotificationUserClick(
                @Nonnull View view, @Nonnull NotificationsPresenter.NotificationItem notificationItem);
        void onNotificationItemClick(
                @Nonnull View view, @Nonnull NotificationsPresenter.NotificationItem notificationItem);
        void onNotificationImageClick(
                @Nonnull View view, @Nonnull NotificationsPresenter.NotificationItem notificationItem);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself; the parent is
        // passed only for layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.fragment_notifications_item, parent, false);
        return new ViewHolder(view, mListener, mRequestManagerProvider, mRelativeDateHelper, mResources);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders are reused across positions, which is why swap sets every view in both branches
        // and leaves no state from the previous item.
        holder.swap(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Update items.
     * @param items items
     */
    public void swapItems(@Nonnull ImmutableList<NotificationsPresenter.NotificationItem> items) {
        // The list is stored before newData runs, so any adapter callback triggered by the
        // detector already sees the new items through getItemCount and onBindViewHolder.
        mItems = items;

        mChangesDetector.newData(this, items, false);
    }

    /**
     * Static, so a holder keeps no reference to the adapter; everything it needs is passed to its
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Nonnull private final OnItemClickListener mListener;
        @Nonnull private final RequestManagerProvider mRequestManagerProvider;
        @Nonnull private final RelativeDateHelper mRelativeDateHelper;
        @Nonnull private final Resources mResources;

        private NotificationsPresenter.NotificationItem mNotificationItem;

        @InjectView(R.id.notifications_item_user_image) ImageView mUserImage;
        @InjectView(R.id.notifications_item_body) TextView mBody;
        @InjectView(R.id.notifications_item_large_image) ImageView mLargeImage;
        @InjectView(R.id.notifications_item_date) TextView mDate;
        @InjectView(R.id.notifications_item_button) View mButton;
        @InjectView(R.id.notifications_item_button_counter) TextView mButtonCounter;
        @InjectView(R.id.notifications_item_button_icon) ImageView mButtonIcon;
        @InjectView(R.id.notifications_item) View mItem;
        @InjectView(R.id.notifications_item_detail) TextView mDetails;

        ViewHolder(
                @Nonnull View itemView, @Nonnull OnItemClickListener listener,
                @Nonnull RequestManagerProvider requestManagerProvider,
                @Nonnull RelativeDateHelper relativeDateHelper, @Nonnull Resources resources) {
            super(itemView);

            mResources = resources;
            mListener = checkNotNull(listener);
            mRequestManagerProvider = checkNotNull(requestManagerProvider);
            mRelativeDateHelper = checkNotNull(relativeDateHelper);

            // Runs after the dependency fields are set, and fills the annotated view fields and
            // click handlers from itemView.
            ButterKnife.inject(this, itemView);
        }

        @OnClick(R.id.notifications_item) public void onItemClick(View view) {
            // mNotificationItem is null until swap first runs, so an earlier click throws
            // IllegalStateException instead of calling the listener with null.
            checkState(mNotificationItem != null);
            mListener.onNotificationItemClick(view, mNotificationItem);
        }

        @OnClick(R.id.notifications_item_large_image) public void onImageClick(View view) {
            checkState(mNotificationItem != null);
            mListener.onNotificationImageClick(view, mNotificationItem);
        }

        @OnClick(R.id.notifications_item_user_image) public void onUserImageClick(View view) {
            checkState(mNotificationItem != null);
            mListener.onNotificationUserClick(view, mNotificationItem);
        }


        public void swap(@Nonnull NotificationsPresenter.NotificationItem notificationItem) {
            mNotificationItem = checkNotNull(notificationItem);

            // When the user image is hidden, the launcher icon is still loaded into the same view,
            // which replaces the previous item's picture in a recycled row.
            if (notificationItem.isUserImageVisible()) {
                mRequestManagerProvider.get()
                        .load(notificationItem.getUserImageUrl())
                        .placeholder(R.drawable.img_placeholder)
                        .into(mUserImage);
            } else {
                mRequestManagerProvider.get().load(R.drawable.ic_launcher).into(mUserImage);
            }
            // A non-clickable user image does not deliver clicks, so onUserImageClick is not
            // called for it.
            mUserImage.setClickable(notificationItem.isUserImageClickable());

            // The body is HTML and is rendered as styled text.
            mBody.setText(Html.fromHtml(notificationItem.getBodyHtml()));

            String detailsHtml = notificationItem.getDetailsHtml();
            // TextUtils.isEmpty treats null and "" alike, and both hide the details line with GONE
            // so it takes no space.
            if (!TextUtils.isEmpty(detailsHtml)) {
                mDetails.setText(Html.fromHtml(detailsHtml));
                mDetails.setVisibility(View.VISIBLE);
            } else {
                mDetails.setVisibility(View.GONE);
            }

            // The large image is loaded even when it is hidden; visibility and loading are set
            // independently.
            mLargeImage.setVisibility(notificationItem.isLargeImageVisible()? View.VISIBLE : View.GONE);
            mRequestManagerProvider.get()
                    .load(notificationItem.getLargeImageUrl())
                    .placeholder(R.drawable.img_placeholder_large)
                    .into(mLargeImage);
            mLargeImage.setClickable(notificationItem.isLargeImageClickable());

            mItem.setClickable(notificationItem.isClickable());

            // The item's date is shown as formatted by the shared RelativeDateHelper.
            mDate.setText(mRelativeDateHelper.getFormattedDateTime(notificationItem.getDate()));

            mButton.setVisibility(notificationItem.isButtonVisible()? View.VISIBLE : View.GONE);
            // Only a positive counter shows the counter and icon; zero or a negative value hides
            // both. For example, a value of 3 is formatted into the notification_item_counter
            // string resource.
            long loveCounter = notificationItem.getButtonCounter();
            if (loveCounter > 0) {
                mButtonCounter.setVisibility(View.VISIBLE);
                mButtonIcon.setVisibility(View.VISIBLE);

                String buttonCount = mButtonCounter.getResources().getString(
                        R.string.notification_item_counter, loveCounter);
                mButtonCounter.setText(buttonCount);

                // LOVE sets the icon and UNKNOWN clears it. Any other constant throws
                // RuntimeException while binding, so a new button image type needs its own case
                // here.
                switch (notificationItem.getButtonImage()) {
                    case LOVE:
                        mButtonIcon.setImageResource(R.drawable.ic_notifications_love_icon);
                        break;
                    case UNKNOWN:
                        mButtonIcon.setImageBitmap(null);
                        break;
                    default:
                        throw new RuntimeException("Unknown type");
                }
            } else {
                mButtonCounter.setVisibility(View.GONE);
                mButtonIcon.setVisibility(View.GONE);
            }
        }
    }
}

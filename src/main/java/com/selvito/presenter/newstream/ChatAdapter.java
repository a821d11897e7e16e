/*
 * Displays a chat as a RecyclerView list of message rows and header-type rows. New lists arrive
 * through call, the RxJava action this adapter implements, which stores the list and passes it to
 * a ChangesDetector with this adapter as the target. getItemViewType takes each item's own type,
 * and onCreateViewHolder maps that type to a holder class. bind fills a message row, loads the
 * author's avatar through the request manager, and routes row clicks to the listener as the
 * author's uid. Recycling cancels the avatar load and the click subscription.
 */
package com.selvito.presenter.newstream;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.qualarel.helper.CircleWithShadowTransform;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.R;
import com.selvito.api.detector.ChangesDetector;
import com.selvito.api.detector.SimpleDetector;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.dagger.annotation.RequestManagerProvider;
import com.selvito.firebase.BaseFirebaseItem;
import com.selvito.firebase.FirebaseMessage;
import com.selvito.presenter.base.post.RelativeDateHelper;
import com.selvito.view.masked.OverlayImageView;
import com.selvito.view.textview.MediumTextView;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.view.OnClickEvent;
import rx.android.view.ViewObservable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Implementing Action1 lets an Observable of item lists subscribe this adapter directly;
 * ChangesAdapter lets it be passed to the detector as the change target.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.BaseViewHolder>
        implements Action1<ImmutableList<BaseFirebaseItem>>, ChangesDetector.ChangesAdapter {

    /**
     * Starts empty so getItemCount is 0 before the first list arrives; the list is replaced
     * wholesale and never mutated.
     */
    @Nonnull
    private ImmutableList<BaseFirebaseItem> items = ImmutableList.of();

    @Nonnull
    private final LayoutInflater inflater;
    @Nonnull
    private final Context context;
    @Nonnull
    private final CircleWithShadowTransform circleWithShadowTransform;
    @Nonnull
    private final ChangesDetector<BaseFirebaseItem, BaseFirebaseItem> changesDetector;
    @Nonnull
    private final RequestManagerProvider requestManagerProvider;
    @Nonnull
    private final RelativeDateHelper relativeDateHelper;
    @Nonnull
    private final Listener listener;

    @Inject
    public ChatAdapter(@Nonnull LayoutInflater inflater, @ForActivity @Nonnull Context context, @Nonnull RequestManagerProvider requestManagerProvider, @Nonnull CircleWithShadowTransform circleWithShadowTransform, @Nonnull RelativeDateHelper relativeDateHelper, @Nonnull Listener listener) {
        this.inflater = inflater;
        this.context = context;
        this.circleWithShadowTransform = circleWithShadowTransform;
        // Constructed here rather than injected, so each adapter owns its own detector.
        changesDetector = new ChangesDetector<BaseFirebaseItem, BaseFirebaseItem>(new SimpleDetector<BaseFirebaseItem>());
        this.requestManagerProvider = requestManagerProvider;
        this.relativeDateHelper = relativeDateHelper;
        this.listener = listener;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        View inflate;
        // View types come from BaseFirebaseItem.getType: 0 builds a FakeHeaderViewHolder, 1 builds
        // a message ViewHolder, and any other value throws, so a new item type needs a case here.
        switch (viewType) {
            case 0:
                inflate = inflater.inflate(R.layout.chat_adapter_item_fake_header, parent, false);
                holder = new FakeHeaderViewHolder(inflate);
                break;
            case 1:
                inflate = inflater.inflate(R.layout.chat_message_item, parent, false);
                holder = new ViewHolder(inflate);
                break;
            default:
                throw new RuntimeException("Unknown type: " + viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Each holder decides what to draw from the item; FakeHeaderViewHolder ignores it.
        holder.bind(items.get(position));
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        // Releases the holder's avatar request and click subscription before the holder goes back
        // to the pool.
        holder.recycle();
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Types come straight from the item, so items and onCreateViewHolder's cases must agree;
        // for example, an item reporting 2 makes onCreateViewHolder throw.
        return items.get(position).getType();
    }

    @Override
    public void call(@Nonnull ImmutableList<BaseFirebaseItem> items) {
        // A null list throws NullPointerException before anything changes. The field is set before
        // the detector runs, so any count or bind that the detector's reporting triggers sees the
        // new list.
        this.items = Preconditions.checkNotNull(items);
        changesDetector.newData(this, items, false);
    }

    /**
     * Supplies the observer that receives the author uid of each clicked message row.
     */
    public interface Listener {
        @Nonnull
        Observer<? super String> clickChatItem();
    }

    public class ViewHolder extends BaseViewHolder {

        @InjectView(R.id.fan_chat_avatar)
        OverlayImageView fanChatAvatar;
        @InjectView(R.id.fan_chat_author)
        MediumTextView fanChatAuthor;
        @InjectView(R.id.fan_chat_message)
        MediumTextView fanChatMessage;
        @InjectView(R.id.fan_chat_data)
        MediumTextView fanChatData;
        @InjectView(R.id.fan_chat_item)
        View fanChatItem;

        /**
         * Click subscription for the currently bound message; null when nothing is bound or after
         * recycle.
         */
        private Subscription subscription;

        protected ViewHolder(@Nonnull View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        @Override
        public void bind(BaseFirebaseItem baseFirebaseItem) {
            // Items of any other type leave the row's views as they were.
            if (baseFirebaseItem instanceof FirebaseMessage) {
                FirebaseMessage firebaseMessage = (FirebaseMessage) baseFirebaseItem;
                fanChatMessage.setText(firebaseMessage.getMessage());
                fanChatAuthor.setText(firebaseMessage.getUser().getUsername());
                requestManagerProvider.get().fromString()
                        .load(firebaseMessage.getUser().getAvatar())
                        .centerCrop()
                        .placeholder(R.drawable.ic_profile_friends_item_avatar_mask)
                        .transform(circleWithShadowTransform)
                        .into(fanChatAvatar);
                // getDate is multiplied by 1000L, treating it as seconds and converting it to
                // milliseconds in long arithmetic; for example, 1,450,000,000 becomes
                // 1,450,000,000,000, which would overflow an int.
                fanChatData.setText(relativeDateHelper.getFormattedDateTime(firebaseMessage.getDate() * 1000L));
                // A reused holder still carries the subscription from its previous message;
                // dropping it first keeps one click from being reported twice.
                if (subscription != null) {
                    subscription.unsubscribe();
                    subscription = null;
                }

                // Each click is mapped to the author's uid and sent to the listener's observer,
                // which is fetched once per bind.
                subscription = ViewObservable.clicks(fanChatItem).map(new MapClickToFanId(firebaseMessage)).subscribe(listener.clickChatItem());
            }
        }

        @Override
        public void recycle() {
            // Loading a null model into the avatar cancels any pending request on that view and
            // clears the old image, so a recycled row does not show a late avatar from its
            // previous message.
            requestManagerProvider.get().load((String) null).into(fanChatAvatar);
            if (subscription != null) {
                subscription.unsubscribe();
                subscription = null;
            }
        }

        /**
         * Captures the message at bind time, so the emitted uid belongs to the message the row
         * showed when it was bound.
         */
        private class MapClickToFanId implements Func1<OnClickEvent, String> {

            private final FirebaseMessage firebaseMessage;

            public MapClickToFanId(FirebaseMessage firebaseMessage) {
                this.firebaseMessage = firebaseMessage;
            }

            @Override
            public String call(OnClickEvent onClickEvent) {
                return firebaseMessage.getUser().getUid();
            }
        }
    }

    /**
     * Holder for type 0 rows; bind and recycle do nothing, so the row shows only its inflated
     * layout.
     */
    public class FakeHeaderViewHolder extends BaseViewHolder {
        public FakeHeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(BaseFirebaseItem baseFirebaseItem) {}

        @Override
        public void recycle() {

        }
    }

    /**
     * Nested in ChatAdapter and distinct from the package-level BaseViewHolder; it binds
     * BaseFirebaseItem, the type this adapter's list holds.
     */
    abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(BaseFirebaseItem baseFirebaseItem);

        public abstract void recycle();
    }
}

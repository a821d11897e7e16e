/*
 * RecyclerView adapter that shows one switch row per EventType and reports toggles to a listener.
 * A list of event types arrives through call(), becomes the current items and is passed to a
 * ChangesDetector with this adapter as its target; onBindViewHolder then reads items by position.
 * Each ViewHolder subscribes to clicks on its switch and sends a copy of its EventType, with the
 * switch's checked state, to the listener's clickEvent() action. It drops that subscription when
 * rebound or recycled.
 */
package com.selvito.presenter.settings.notifications;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.common.collect.ImmutableList;
import com.selvito.R;
import com.selvito.api.detector.ChangesDetector;
import com.selvito.api.detector.SimpleDetector;
import com.selvito.api.model.EventType;
import com.selvito.dagger.annotation.ForActivity;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.Subscription;
import rx.android.view.OnClickEvent;
import rx.android.view.ViewObservable;
import rx.functions.Action1;
import rx.functions.Func1;

public class NotificationsOptionsAdapter extends RecyclerView.Adapter<NotificationsOptionsAdapter.ViewHolder> implements Action1<ImmutableList<EventType>>, ChangesDetector.ChangesAdapter {

    /**
     * Starts empty, so getItemCount() is 0 until the first list arrives; each new list replaces
     * this one whole.
     */
    @Nonnull
    private ImmutableList<EventType> items = ImmutableList.of();
    @Nonnull
    private final LayoutInflater inflater;
    @Nonnull
    private final Context context;
    @Nonnull
    private final NotificationsOptionsListener listener;
    @Nonnull
    private final ChangesDetector<EventType, EventType> changesDetector;

    @Inject
    public NotificationsOptionsAdapter(@Nonnull LayoutInflater inflater,
                                       @ForActivity @Nonnull Context context,
                                       @Nonnull NotificationsOptionsListener listener) {
        this.inflater = inflater;
        this.context = context;
        this.listener = listener;
        this.changesDetector = new ChangesDetector<EventType, EventType>(
                new SimpleDetector<EventType>());
    }

    @Override
    public void call(ImmutableList<EventType> eventTypes) {
        items = eventTypes;
        // items is assigned before the detector runs, so any binds it triggers read the new list.
        changesDetector.newData(this, items, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.notifications_options_item,
                viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.bind(items.get(position));
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        // Releases the click subscription so a recycled row no longer emits for its old event
        // type.
        holder.recycle();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The fragment implements this. clickEvent() is called once per bind to get the subscriber for
     * that row's clicks.
     */
    public static interface NotificationsOptionsListener {

        @Nonnull
        Action1<? super EventType> clickEvent();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.notifications_options_switch)
        SwitchCompat switchCompat;
        private Subscription subscription;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bind(EventType eventType) {
            switchCompat.setText(eventType.getDescription());
            switchCompat.setChecked(eventType.isEnabled());
            // A holder is reused for different rows, so the previous row's subscription is dropped
            // first; otherwise one click would emit for both the old and the new event type.
            if (subscription != null) {
                subscription.unsubscribe();
                subscription = null;
            }
            // Each click maps to the bound EventType, with enabled set from the switch state at
            // the moment of the click.
            subscription = ViewObservable.clicks(switchCompat)
                    .map(new OnClickEventToEventTypeFunc(eventType))
                    .subscribe(listener.clickEvent());
        }

        public void recycle() {
            if (subscription != null) {
                subscription.unsubscribe();
                subscription = null;
            }
        }

        private class OnClickEventToEventTypeFunc implements Func1<OnClickEvent, EventType> {
            private final EventType eventType;

            public OnClickEventToEventTypeFunc(EventType eventType) {
                this.eventType = eventType;
            }

            @Override
            public EventType call(OnClickEvent onClickEvent) {
                // isChecked is read when the click is handled; for example, a switch just turned
                // on yields the event type with enabled true.
                return eventType.withEnabled(switchCompat.isChecked());
            }
        }
    }
}

/*
 * Screen that lists notification event types as switches and lets the user send or discard them.
 * onViewCreated wires the injected presenter to the views. The events stream feeds the adapter,
 * the progress stream sets the progress bar's visibility, and the error and send-result streams
 * show a toast or close the activity. Cancel closes the activity, while done triggers the
 * presenter's send action and shows the progress bar. Every stream passes through
 * lifecycleMainObservable.bindLifecycle(), and switch toggles reach the presenter through
 * clickEvent().
 */
package com.selvito.presenter.settings.notifications;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.InjectView;

import com.qualarel.animation.MyItemAnimator;
import com.qualarel.rx.android.LifecycleMainObservable;
import com.selvito.R;
import com.selvito.api.model.EventType;
import com.selvito.dagger.annotation.ForActivity;
import com.selvito.presenter.base.BaseFragment;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.Observable;
import rx.android.view.ViewActions;
import rx.android.view.ViewObservable;
import rx.functions.Action1;

public class NotificationsOptionsFragment extends BaseFragment implements NotificationsOptionsAdapter.NotificationsOptionsListener {

    @Inject
    NotificationsOptionsPresenter presenter;

    @Inject
    LifecycleMainObservable lifecycleMainObservable;

    @Inject
    NotificationsOptionsAdapter adapter;

    @ForActivity
    @Inject
    Context context;

    @InjectView(R.id.notifications_fragment_recycler_view)
    RecyclerView recyclerView;

    @InjectView(R.id.notifications_fragment_progress_bar)
    ProgressBar progressBar;

    @InjectView(R.id.notifications_fragment_cancel_button)
    View cancelButton;

    @InjectView(R.id.notifications_fragment_done_button)
    View doneButton;

    public NotificationsOptionsFragment() {
    }

    /**
     * Returns a new instance with no arguments; nothing is put in a Bundle.
     */
    public static NotificationsOptionsFragment getInstance(){
        return new NotificationsOptionsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notifications_options, container, false);
    }

    @Override
    public void onViewCreated(@Nonnull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new MyItemAnimator());
        // The injected adapter is also the subscriber to the event list below, so the list shows
        // the same instance that receives the data.
        recyclerView.setAdapter(adapter);
        // The adapter is an Action1 of the event list, so it subscribes directly; each emission
        // replaces its items.
        presenter.eventsObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(adapter);
        // A successful send closes the screen. A failed send shows the same toast as
        // errorObservable, and the null check skips a null throwable.
        presenter.sendNotificationSettingsObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        getActivity().finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable != null) {
                            Toast.makeText(context, R.string.notification_options_error_text, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        // Each emitted value sets the progress bar's visibility through ViewActions.setVisibility.
        presenter.progressObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(ViewActions.setVisibility(progressBar));
        presenter.errorObservable()
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable != null) {
                            Toast.makeText(context, R.string.notification_options_error_text, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        // Cancel closes the activity without calling the presenter's send action.
        ViewObservable.clicks(cancelButton)
                .compose(lifecycleMainObservable.bindLifecycle())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        getActivity().finish();
                    }
                });
        // Two subscribers share this click stream: the first runs the presenter's send action and
        // the second shows the progress bar at once, so one click does both.
        Observable<Object> sendNotificationsObservable = ViewObservable.clicks(doneButton)
                .compose(lifecycleMainObservable.bindLifecycle());
        sendNotificationsObservable.subscribe(presenter.sendNotificationsOptionsAction());
        sendNotificationsObservable.subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                progressBar.setVisibility(View.VISIBLE);
            }
        });
    }

    @Nonnull
    @Override
    public Action1<? super EventType> clickEvent() {
        return presenter.clickEventTypeAction();
    }

    @Nonnull
    @Override
    protected List<Object> getModules() {
        // The list from BaseFragment is extended in place, so the base modules come first and the
        // module built with this fragment comes last.
        List<Object> modules = super.getModules();
        modules.add(new NotificationsOptionsFragmentModule(this));
        return modules;
    }
}

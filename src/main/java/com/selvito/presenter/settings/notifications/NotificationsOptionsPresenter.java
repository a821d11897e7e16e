/*
 * Tracks which notification event types a user has enabled and sends that selection to the server
 * when asked. The constructor wires the streams: server events from UserDao and user clicks fed
 * through clickEventTypeAction combine into a list of enabled event names. Each signal pushed into
 * sendNotificationsOptionsAction samples that list and issues a PUT through UserDao. Results go
 * into sendNotificationSettingsObservable, and the public accessors derive success, progress and
 * error streams from it and from the events request.
 */
package com.selvito.presenter.settings.notifications;

import com.qualarel.rx.ResponseOrError;
import com.google.api.client.util.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.api.dao.UserDao;
import com.selvito.api.model.EventType;
import com.selvito.api.model.RequestNotificationOptions;
import com.selvito.api.model.ResponseEvents;

import java.util.ArrayList;
import java.util.HashMap;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class NotificationsOptionsPresenter {

    /**
     * A BehaviorSubject replays the latest click to a new subscriber.
     */
    @Nonnull
    private final BehaviorSubject<EventType> clickEventSubject = BehaviorSubject.create();

    @Nonnull
    private final Observable<ResponseOrError<ResponseEvents>> eventsObservable;

    /**
     * Collects every PUT result; package-private and read by the accessors below.
     */
    @Nonnull
    final PublishSubject<ResponseOrError<Object>> sendNotificationSettingsObservable = PublishSubject.create();

    @Nonnull
    private final PublishSubject<Object> sendNotificationOptionsSubject = PublishSubject.create();

    @Nonnull
    private final UserDao userDao;

    @Inject
    public NotificationsOptionsPresenter(@Nonnull UserDao userDao) {
        Preconditions.checkNotNull(userDao);

        this.userDao = userDao;

        // Folds clicks into one map keyed by event name, so a later click on the same name
        // replaces the earlier one and the map holds each type's latest state. scan emits the
        // empty seed first, so combineLatest can emit the server-only list before any click.
        final Observable<ImmutableList<EventType>> clickEventsObservable = clickEventSubject
                .scan(new HashMap<String, EventType>(),
                        new Func2<HashMap<String, EventType>, EventType, HashMap<String, EventType>>() {

                    @Override
                    public HashMap<String, EventType> call(HashMap<String, EventType> eventsHashMap,
                                                           EventType eventType) {
                        eventsHashMap.put(eventType.getName(), eventType);
                        return eventsHashMap;
                    }
                })
                .map(new Func1<HashMap<String, EventType>, ImmutableList<EventType>>() {
                    @Override
                    public ImmutableList<EventType> call(HashMap<String, EventType> eventsHashMap) {
                        // Copied so downstream code gets a fixed snapshot rather than the map that
                        // keeps changing.
                        return ImmutableList.copyOf(eventsHashMap.values());
                    }
                });

        clickEventsObservable.subscribe();

        eventsObservable = userDao.userEventsErrorObservable();
        // Create combine events observable.
        final Observable<ImmutableList<String>> notificationOptionsObservable;
        // Starts from the names the server reports as enabled, then applies the user's overrides.
        // Example: the server has A enabled and B disabled, and clicks leave A disabled and B
        // enabled; temp starts as [A], A is removed and B is added, giving [B].
        notificationOptionsObservable = Observable.combineLatest(
                eventsObservable(), clickEventsObservable,
                new Func2<ImmutableList<EventType>, ImmutableList<EventType>, ImmutableList<String>>() {
            @Override
            public ImmutableList<String> call(@Nonnull ImmutableList<EventType> originalEvents,
                                                 @Nonnull ImmutableList<EventType> eventsAfterUserAction) {
                final ArrayList<String> temp = new ArrayList<>();

                for (EventType eventType : originalEvents) {
                    if (eventType.isEnabled())
                        temp.add(eventType.getName());
                }

                for (EventType eventType : eventsAfterUserAction) {
                    final String eventTypeName = eventType.getName();
                    // The contains check keeps each name in the list at most once.
                    final boolean contains = temp.contains(eventTypeName);

                    if (contains && !eventType.isEnabled()) {
                        temp.remove(eventTypeName);
                    } else if (!contains && eventType.isEnabled()) {
                        temp.add(eventTypeName);
                    }
                }
                return ImmutableList.copyOf(temp);
            }
        });

        // sample emits the latest combined list only when a send signal arrives after a new list
        // has appeared, so repeated sends with no change issue no request.
        notificationOptionsObservable
                .sample(sendNotificationOptionsSubject)
                .flatMap(new Func1<ImmutableList<String>, Observable<ResponseOrError<Object>>>() {

                    @Override
                    public Observable<ResponseOrError<Object>> call(ImmutableList<String> events) {
                        // flatMap lets overlapping requests run at the same time, and every result
                        // is forwarded to the subject.
                        return userDao.putNotificationsSettingsObservable(
                                new RequestNotificationOptions(events));
                    }
                })
                .subscribe(sendNotificationSettingsObservable);
    }

    @Nonnull
    public Observable<ImmutableList<EventType>> eventsObservable() {
        // Drops error responses and unwraps the list of event types from each success.
        return eventsObservable
                .compose(ResponseOrError.<ResponseEvents>onlySuccess())
                .map(new ResponseEventsImmutableListFunc());
    }

    @Nonnull
    public Observable<Object> sendNotificationSettingsObservable() {
        // Only successful PUT results pass through.
        return sendNotificationSettingsObservable
                .compose(ResponseOrError.onlySuccess());
    }

    @Nonnull
    public Action1<? super EventType> clickEventTypeAction() {
        return new Action1<EventType>() {
            @Override
            public void call(EventType eventType) {
                clickEventSubject.onNext(eventType);
            }
        };
    }

    @Nonnull
    public Observer<Object> sendNotificationsOptionsAction() { return sendNotificationOptionsSubject; }

    @Nonnull
    public Observable<Boolean> progressObservable() {
        // Calls userDao again on each access and reports whether the events request is still
        // loading.
        return ResponseOrError.combineProgressObservable(ImmutableList.of(
                ResponseOrError.transform(userDao.userEventsErrorObservable())));
    }

    @Nonnull
    public Observable<Boolean> sendNotifcationsOptionsProgressObservable() {
        return ResponseOrError.combineProgressObservable(ImmutableList.of(
                ResponseOrError.transform(sendNotificationSettingsObservable)))
                .startWith(false);
    }

    @Nonnull
    public Observable<Throwable> errorObservable() {
        // Same source as progressObservable, but emits only the errors of the events request.
        return ResponseOrError.combineErrorsObservable(ImmutableList.of(
                ResponseOrError.transform(userDao.userEventsErrorObservable())));
    }

    private static class ResponseEventsImmutableListFunc implements Func1<ResponseEvents, ImmutableList<EventType>> {
        @Override
        public ImmutableList<EventType> call(ResponseEvents responseEvents) {
            return responseEvents.getEvents();
        }
    }

}

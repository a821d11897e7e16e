/*
 * Keeps one live chat channel per stream, backed by a Firebase node named after the stream. A
 * cache inside this singleton hands out one ChatMessagesDao per stream id. Each dao turns Firebase
 * value events into a shared observable of the full message list, newest first. It also routes
 * outgoing messages through one subject, both to the Selvito service and to a new Firebase child.
 * All of this is wired up in the dao's constructor, so it exists from the first forStream call for
 * that id.
 */
package com.selvito.api.dao;

import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.dagger.NetworkScheduler;
import com.qualarel.rx.dagger.UiScheduler;
import com.qualarel.rx.operators.MoreOperators;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.GenericTypeIndicator;
import com.firebase.client.ValueEventListener;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.common.collect.ImmutableList;
import com.selvito.api.SelvitoService;
import com.selvito.firebase.FirebaseMessage;
import com.selvito.rx.EmptyErrorObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subscriptions.Subscriptions;

@Singleton
public class ChatMessageDaos {

    @Nonnull
    private final Firebase firebase;
    @Nonnull
    private final Scheduler uiScheduler;
    @Nonnull
    private final Scheduler networkScheduler;
    @Nonnull
    private final SelvitoService selvitoService;
    @Nonnull
    private final LoadingCache<String, ChatMessagesDao> cache;

    @Inject
    public ChatMessageDaos(@Nonnull Firebase firebase,
                           @UiScheduler @Nonnull Scheduler uiScheduler,
                           @NetworkScheduler @Nonnull Scheduler networkScheduler,
                           @Nonnull SelvitoService selvitoService) {

        this.firebase = firebase;
        this.uiScheduler = uiScheduler;
        this.networkScheduler = networkScheduler;
        this.selvitoService = selvitoService;
        // No eviction or size limit is configured, so each stream's dao, with its subject and
        // subscriptions, stays alive as long as this object; repeated forStream calls with the
        // same id get the same dao.
        this.cache = CacheBuilder.newBuilder().build(new CacheLoader<String, ChatMessagesDao>() {
            @Override
            public ChatMessagesDao load(@Nonnull String streamId) throws Exception {
                return new ChatMessagesDao(streamId);
            }
        });
    }

    @Nonnull
    public ChatMessagesDao forStream(@Nonnull String streamId) {
        // getUnchecked runs the loader on a miss and rethrows any loader failure as an unchecked
        // exception.
        return cache.getUnchecked(streamId);
    }

    public class ChatMessagesDao {
        @Nonnull
        private final PublishSubject<FirebaseMessage> sendMessageSubject = PublishSubject.create();
        @Nonnull
        private final Observable<ResponseOrError<ImmutableList<FirebaseMessage>>> chatMessagesErrorObservable;

        private ChatMessagesDao(@Nonnull final String streamId) {
            // For streamId "42", the dao reads and writes the node stream-42 under the injected
            // root.
            final Firebase firebaseChild = ChatMessageDaos.this.firebase.child("stream-" + streamId);

            final Observable<ImmutableList<FirebaseMessage>> chatMessages = Observable
                    .create(new Observable.OnSubscribe<ImmutableList<FirebaseMessage>>() {
                        @Override
                        public void call(final Subscriber<? super ImmutableList<FirebaseMessage>> subscriber) {
                            // Each subscription registers its own listener. Every data change
                            // re-emits the whole list, and a cancellation ends the stream with the
                            // Firebase error converted to an exception.
                            final ValueEventListener listener = new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {
                                    subscriber.onNext(getFirebaseMessageList(dataSnapshot));
                                }

                                @Override
                                public void onCancelled(FirebaseError firebaseError) {
                                    subscriber.onError(firebaseError.toException());
                                }
                            };
                            firebaseChild.addValueEventListener(listener);
                            // Removing the listener on unsubscribe stops Firebase callbacks into a
                            // subscriber that has gone away.
                            subscriber.add(Subscriptions.create(new Action0() {
                                @Override
                                public void call() {
                                    firebaseChild.removeEventListener(listener);
                                }
                            }));
                        }
                    });
            // subscribeOn moves listener registration onto the network scheduler, while observeOn
            // delivers lists on the UI scheduler. ResponseOrError wrapping comes first, so the
            // later operators work on ResponseOrError values. cacheWithTimeout comes last, so it
            // also covers the scheduler hops, and every caller shares this one stored observable.
            this.chatMessagesErrorObservable = chatMessages
                    .compose(ResponseOrError.<ImmutableList<FirebaseMessage>>toResponseOrErrorObservable())
                    .compose(MoreOperators.<ResponseOrError<ImmutableList<FirebaseMessage>>>repeatOnError(networkScheduler))
                    .observeOn(uiScheduler)
                    .subscribeOn(networkScheduler)
                    .compose(MoreOperators.<ResponseOrError<ImmutableList<FirebaseMessage>>>cacheWithTimeout(networkScheduler));

            // Both subscriptions on the subject are made here, so messages pushed before
            // construction are never seen. This one sends each message through selvitoService on
            // the network scheduler.
            sendMessageSubject
                    .flatMap(new Func1<FirebaseMessage, Observable<?>>() {
                        // Each message is posted to the service on the network scheduler. A failed
                        // post is replaced by an empty observable, so one error does not end this
                        // subscription and later messages still go out.
                        @Override
                        public Observable<?> call(FirebaseMessage firebaseMessage) {
                            return ChatMessageDaos.this.selvitoService.streamMessage(streamId, firebaseMessage)
                                    .subscribeOn(networkScheduler)
                                    .onErrorResumeNext(Observable.<Object>empty());
                        }
                    })
                    .subscribe(new EmptyErrorObserver());

            sendMessageSubject.observeOn(uiScheduler)
                    .subscribeOn(networkScheduler)
                    .subscribe(new Action1<FirebaseMessage>() {
                        @Override
                        public void call(@Nonnull FirebaseMessage firebaseMessage) {
                            // push() creates a child under a newly generated key, so each sent
                            // message is stored as a separate entry and comes back through the
                            // value listener.
                            final Firebase push = firebaseChild.push();
                            push.setValue(firebaseMessage);
                        }
                    });
        }

        @Nonnull
        public Observable<ImmutableList<FirebaseMessage>> newDataObservable() {
            // Builds on the shared observable instead of adding another Firebase listener, then
            // unwraps each ResponseOrError to a plain list with onlySuccess.
            return chatMessagesErrorObservable()
                    .compose(ResponseOrError.<ImmutableList<FirebaseMessage>>onlySuccess());
        }

        @Nonnull
        private ImmutableList<FirebaseMessage> getFirebaseMessageList(@Nonnull DataSnapshot dataSnapshot) {
            // Firebase returns null for a node with no data, which becomes an empty list; the map
            // keys are dropped and only the values are kept.
            final Map<String, FirebaseMessage> map = dataSnapshot
                    .getValue(new GenericTypeIndicator<Map<String, FirebaseMessage>>() {
                    });
            final ImmutableList<FirebaseMessage> messages;
            if (map != null) {
                final List<FirebaseMessage> rawList = new ArrayList<>(map.values());
                Collections.sort(rawList, new Comparator<FirebaseMessage>() {
                    @Override
                    public int compare(FirebaseMessage o1, FirebaseMessage o2) {
                        // Sorts newest first: with o1 dated 100 and o2 dated 200 this returns 100,
                        // which is positive, so the 200 message is placed ahead.
                        return (int) (o2.getDate() - o1.getDate());
                    }
                });

                // message dates are in seconds; skip messages dated in the future
                final ImmutableList.Builder<FirebaseMessage> builder = ImmutableList.builder();
                for (FirebaseMessage firebaseMessage : rawList) {
                    // The filter only runs when a data change rebuilds the list, so a message
                    // dated 5 seconds ahead stays hidden until some later change after that
                    // moment. Multiplying by the long 1000L keeps the product in long arithmetic.
                    if (firebaseMessage.getDate() * 1000L <= System.currentTimeMillis()) {
                        builder.add(firebaseMessage);
                    }
                }
                messages = builder.build();
            } else {
                messages = ImmutableList.of();
            }
            return messages;
        }

        @Nonnull
        public Observable<ResponseOrError<ImmutableList<FirebaseMessage>>> chatMessagesErrorObservable() {
            return chatMessagesErrorObservable;
        }

        /**
         * The same subject serves both roles: values fed to the observer reach the service and
         * Firebase, and subscribers to the observable see only messages sent after they subscribe.
         */
        @Nonnull
        public Observer<FirebaseMessage> sendMessageObserver() {
            return sendMessageSubject;
        }

        @Nonnull
        public Observable<FirebaseMessage> sendMessageObservable() {
            return sendMessageSubject;
        }
    }

}

/*
 * Shows error messages inside a container that the caller supplies, and reports clicks on them.
 * forView inflates the error layout into the container and wraps it in an ErrorAction, an RxJava
 * action that callers can subscribe to error streams. Each throwable pushed into the action feeds
 * two pipelines set up in its constructor. One passes a non-null flag to the fade helper's
 * visibility action for the error view, and the other writes the message helper's text for the
 * throwable. Clicks on the error view are relayed through errorClickObservable.
 */
package com.selvito.presenter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualarel.helper.FadeAnimationHelper;
import com.qualarel.rx.functions.Functions1;
import com.google.common.base.Preconditions;
import com.selvito.R;
import com.selvito.content.task.base.MessageHelper;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.Observable;
import rx.android.view.ViewActions;
import rx.android.view.ViewObservable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class ErrorActionProvider {

    @Nonnull
    private final LayoutInflater inflater;
    @Nonnull
    private final MessageHelper messageHelper;
    @Nonnull
    private final FadeAnimationHelper fadeAnimationHelper;

    @Inject
    public ErrorActionProvider(@Nonnull LayoutInflater inflater,
                               @Nonnull MessageHelper messageHelper,
                               @Nonnull FadeAnimationHelper fadeAnimationHelper) {
        this.inflater = Preconditions.checkNotNull(inflater);
        this.messageHelper = Preconditions.checkNotNull(messageHelper);
        this.fadeAnimationHelper = Preconditions.checkNotNull(fadeAnimationHelper);
    }

    @Nonnull
    public ErrorAction forView(@Nonnull ViewGroup notificationsView) {
        Preconditions.checkNotNull(notificationsView);
        return new ErrorAction(notificationsView);
    }

    public class ErrorAction implements Action1<Throwable> {
        /**
         * Subjects emit only to subscribers present at emission time, and the constructor
         * subscribes both pipelines before the action can be handed out.
         */
        private final PublishSubject<Throwable> errorSubject = PublishSubject.create();
        private final PublishSubject<Object> errorClickSubject = PublishSubject.create();

        private ErrorAction(@Nonnull ViewGroup notificationsView) {
            Preconditions.checkNotNull(notificationsView);
            // With attachToRoot set to true, inflate returns the container itself, so the error
            // view is then looked up inside it by id.
            final View loaderView = Preconditions.checkNotNull(inflater.inflate(R.layout.error_view, notificationsView, true));
            final View errorView = Preconditions.checkNotNull(loaderView.findViewById(R.id.error_view));
            final TextView errorTextView = Preconditions.checkNotNull((TextView) errorView.findViewById(R.id.api_loader_error_text));

            errorSubject
                    .map(Functions1.isNotNull())
                    .subscribe(fadeAnimationHelper.visibilityAction(errorView, View.GONE));
            // Null throwables are filtered out here, so pushing null changes only the visibility
            // flag and leaves the last message text in place.
            errorSubject
                    .filter(Functions1.isNotNull())
                    .map(new ThrowableToErrorMessage())
                    .subscribe(ViewActions.setText(errorTextView));
            ViewObservable.clicks(errorView)
                    .subscribe(errorClickSubject);
        }

        @Override
        public void call(Throwable throwable) {
            errorSubject.onNext(throwable);
        }

        @Nonnull
        public Observable<Object> errorClickObservable() {
            return errorClickSubject;
        }

        private class ThrowableToErrorMessage implements Func1<Throwable, String> {
            @Override
            public String call(Throwable throwable) {
                return messageHelper.getMessage(throwable);
            }
        }
    }

}

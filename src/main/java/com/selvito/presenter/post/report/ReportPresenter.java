/*
 * Presenter for reporting a post. It exposes a send-email click stream and creates one
 * ReportStatusPresenter per post id and status pair. Each status presenter builds a single report
 * request stream, wrapped in ResponseOrError. From that stream it derives the successful
 * responses, the errors and the progress state. Error clicks that resolve to an
 * UnauthorizedServerException are forwarded to the login request stream, and that wiring is set up
 * in its constructor.
 */
package com.selvito.presenter.post.report;

import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.dagger.NetworkScheduler;
import com.qualarel.rx.functions.Functions1;
import com.qualarel.rx.operators.MoreOperators;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.selvito.api.SelvitoService;
import com.selvito.api.exceptions.UnauthorizedServerException;
import com.selvito.api.model.ResponsePost;
import com.selvito.api.validator.ValidatorOperator;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import net.sf.oval.Validator;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class ReportPresenter {

    /**
     * The same subject is handed out as both the observer and the observable. A PublishSubject
     * passes an item only to subscribers present at that moment, so clicks pushed before anyone
     * subscribes are lost.
     */
    private final PublishSubject<Object> clickSendEmailSubject = PublishSubject.create();
    @Nonnull
    private final SelvitoService selvitoService;
    @Nonnull
    private final Validator validator;
    @Nonnull
    private final Scheduler networkScheduler;

    @Inject
    public ReportPresenter(@Nonnull SelvitoService selvitoService,
            @Nonnull Validator validator,
            @NetworkScheduler @Nonnull Scheduler networkScheduler) {
        this.selvitoService = selvitoService;
        this.validator = validator;
        this.networkScheduler = networkScheduler;
    }

    @Nonnull
    public Observable<Object> sendEmailObservable() {
        return clickSendEmailSubject;
    }

    @Nonnull
    public Observer<? super Object> clickSendEmailAction() {
        return clickSendEmailSubject;
    }

    @Nonnull
    public ReportStatusPresenter getPresenterFor(@Nonnull String postId, @Nonnull String status) {
        // A null argument throws NullPointerException here, before any request stream is built.
        Preconditions.checkNotNull(postId);
        Preconditions.checkNotNull(status);

        return new ReportStatusPresenter(postId, status);
    }

    /**
     * This is an inner class rather than a static one, so its request pipeline uses the enclosing
     * presenter's service, validator and scheduler.
     */
    class ReportStatusPresenter {
        private final PublishSubject<Object> errorClickSubject = PublishSubject.create();
        private final PublishSubject<Object> requestLoginSubject = PublishSubject.create();
        private final String postId;
        private final String status;
        /**
         * This single stream is the source that reportObservable, errorObservable and
         * progressVisibleObservable all build on.
         */
        private final Observable<ResponseOrError<ResponsePost>> reportErrorObservable;


        public ReportStatusPresenter(@Nonnull String postId, @Nonnull String status) {
            this.postId = postId;
            this.status = status;
            // One request, shared by the report, error and progress subscribers. Validation runs
            // before wrapping, so its failures are carried inside ResponseOrError like request
            // failures. subscribeOn keeps the call off the caller's thread.
            reportErrorObservable = selvitoService.postReport(postId, status)
                    .lift(ValidatorOperator.<ResponsePost>create(validator))
                    .compose(ResponseOrError.<ResponsePost>toResponseOrErrorObservable())
                    .compose(MoreOperators.<ResponseOrError<ResponsePost>>repeatOnError(networkScheduler))
                    .subscribeOn(networkScheduler)
                    .compose(MoreOperators.<ResponseOrError<ResponsePost>>cacheWithTimeout(networkScheduler));

            // Each error click takes the first error from errorObservable. Null values mean no
            // error and are filtered out.
            final Observable<Throwable> errorClickThrowable = this.errorClickSubject.flatMap(
                    new Func1<Object, Observable<Throwable>>() {
                        @Override
                        public Observable<Throwable> call(Object o) {
                            return errorObservable().filter(Functions1.<Throwable>isNotNull()).take(1);
                        }
                    });
            // Only UnauthorizedServerException errors reach requestLoginSubject, and other clicked
            // errors are dropped. Because the subject itself is the subscriber, completion or an
            // error on errorClickSubject also ends requestLoginSubject.
            errorClickThrowable.filter(new IsLoginThrowable()).subscribe(requestLoginSubject);

        }

        @Nonnull
        public Observable<ResponsePost> reportObservable() {
            // onlySuccess keeps only the successful ResponsePost values, so errors never reach
            // subscribers of this stream.
            return reportErrorObservable().compose(ResponseOrError.<ResponsePost>onlySuccess());
        }

        @Nonnull
        private Observable<ResponseOrError<ResponsePost>> reportErrorObservable() {
            return reportErrorObservable;
        }

        @Nonnull
        public Observable<Throwable> errorObservable() {
            // The helper takes a list of sources, and here the list holds only the report stream.
            return ResponseOrError.combineErrorsObservable(ImmutableList.of(
                    ResponseOrError.transform(reportErrorObservable())));
        }


        @Nonnull
        public Observable<Object> requestLoginObservable() {
            return requestLoginSubject;
        }

        @Nonnull
        public Observer<Object> errorClickAction() {
            return errorClickSubject;
        }

        @Nonnull
        public Observable<Boolean> progressVisibleObservable() {
            // Progress is derived from the same report stream as the errors, in the same
            // one-element list form.
            return ResponseOrError.combineProgressObservable(ImmutableList.of(
                    ResponseOrError.transform(reportErrorObservable())));
        }

        /**
         * Returns true for UnauthorizedServerException and its subclasses; a null throwable fails
         * instanceof and gives false.
         */
        private class IsLoginThrowable implements Func1<Throwable, Boolean> {
            @Override
            public Boolean call(Throwable throwable) {
                return throwable instanceof UnauthorizedServerException;
            }
        }
    }
}

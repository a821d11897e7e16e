/*
 * Drives the option screen for a single post. OptionPresenter holds the shared service, DAO,
 * validator and network scheduler. getPresenterFor creates an inner ReportStatusPresenter for each
 * post id, and that presenter reaches those fields through the outer instance. The inner presenter
 * exposes subjects as Observers for UI input (delete clicks, comment-switch changes) and as
 * Observables for results (deletion done, the current allows-comments flag). Its constructor wires
 * each input subject to the network call that serves it.
 */
package com.selvito.presenter.post.option;

import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.dagger.NetworkScheduler;
import com.qualarel.rx.operators.MoreOperators;
import com.google.common.base.Preconditions;
import com.selvito.api.SelvitoService;
import com.selvito.api.dao.PostsDao;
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

public class OptionPresenter {
    @Nonnull
    private final SelvitoService selvitoService;
    @Nonnull
    private final Validator validator;
    @Nonnull
    private final PostsDao postsDao;
    @Nonnull
    private final Scheduler networkScheduler;


    @Inject
    public OptionPresenter(@Nonnull SelvitoService selvitoService,
                           @Nonnull PostsDao postsDao,
                           @Nonnull Validator validator,
                           @NetworkScheduler @Nonnull Scheduler networkScheduler) {
        this.selvitoService = selvitoService;
        this.postsDao = postsDao;
        this.validator = validator;
        this.networkScheduler = networkScheduler;
    }

    @Nonnull
    public ReportStatusPresenter getPresenterFor(@Nonnull String postId) {
        Preconditions.checkNotNull(postId);
        return new ReportStatusPresenter(postId);
    }

    public class ReportStatusPresenter {
        private final PublishSubject<Object> errorClickSubject = PublishSubject.create();
        private final PublishSubject<Object> deleteActionSubject = PublishSubject.create();
        /**
         * As a PublishSubject, deletedSubject delivers nothing to subscribers that attach after an
         * emission, so the view must subscribe before a delete completes.
         */
        private final PublishSubject<Object> deletedSubject = PublishSubject.create();
        private final PublishSubject<Boolean> commentsOptionActionSubject = PublishSubject.create();

        private final String postId;
        private final PostsDao.PostDao postDao;
        private final Observable<Boolean> allowsCommentsCurrentOptionObservable;

        private ReportStatusPresenter(@Nonnull String postId) {
            this.postId = postId;

            // Each delete click starts a fresh delete request. flatMap lets such requests overlap,
            // and each response stream passes through onlySuccess before reaching deletedSubject.
            deleteActionSubject
                    .flatMap(new Func1<Object, Observable<Object>>() {
                        @Override
                        public Observable<Object> call(Object o) {
                            return ReportStatusPresenter.this.deletePostErrorObservable()
                                    .compose(ResponseOrError.<Object>onlySuccess());
                        }
                    })
                    .subscribe(deletedSubject);

            // Each switch change issues an updatePost call with the new value. The bare subscribe
            // only keeps the chain running, since nothing consumes its output.
            commentsOptionActionSubject
                    .flatMap(new Func1<Boolean, Observable<Object>>() {
                        @Override
                        public Observable<Object> call(Boolean isOn) {
                            return ReportStatusPresenter.this.changeCommentOptionErrorObservable(isOn)
                                    .compose(ResponseOrError.<Object>onlySuccess());
                        }
                    })
                    .subscribe();

            // The post's DAO is fetched once per presenter; the mapping reads the nested post's
            // allows-comments flag from each response that passes onlySuccess.
            postDao = postsDao.forPost(postId);
            allowsCommentsCurrentOptionObservable = postDao.responsePostErrorObservable()
                    .compose(ResponseOrError.<ResponsePost>onlySuccess())
                    .map(new Func1<ResponsePost, Boolean>() {
                        @Override
                        public Boolean call(ResponsePost responsePost) {
                            return responsePost.getPost().isAllowsComments();
                        }
                    });

        }

        @Nonnull
        public Observable<Object> deletePostObservable() {
            return deletedSubject;
        }

        @Nonnull
        private Observable<ResponseOrError<Object>> deletePostErrorObservable() {
            return postDao.deletePostErrorObservable();
        }

        @Nonnull
        private Observable<ResponseOrError<Object>> changeCommentOptionErrorObservable(boolean isOn) {
            // The validator lift and the ResponseOrError wrapping apply to the raw response before
            // repeatOnError, and subscribeOn moves the whole chain, request included, onto the
            // network scheduler.
            return selvitoService.updatePost(postId, isOn)
                    .lift(ValidatorOperator.<Object>create(validator))
                    .compose(ResponseOrError.<Object>toResponseOrErrorObservable())
                    .compose(MoreOperators.<ResponseOrError<Object>>repeatOnError(networkScheduler))
                    .subscribeOn(networkScheduler);
        }

        @Nonnull
        public Observer<Object> errorClickAction() {
            return errorClickSubject;
        }

        /**
         * These subjects are the presenter's input side: callers push events into them rather than
         * subscribe to them.
         */
        public Observer<? super Object> clickDeleteAction() {
            return deleteActionSubject;
        }

        public Observer<? super Boolean> changeCommentOptionAction(){
            return commentsOptionActionSubject;
        }

        /**
         * The chain is not shared here, so each subscriber subscribes to the DAO's observable
         * separately.
         */
        public Observable<Boolean> allowsCommentsObservable(){
            return allowsCommentsCurrentOptionObservable;
        }
    }

}

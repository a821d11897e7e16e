/*
 * Exposes one RxJava Observer per kind of click on a post. The "more" action takes a
 * PostItemWithView instead of a plain AbsPostItem, and the ? super bounds accept observers of any
 * supertype.
 */
package com.selvito.presenter.newstream;

import com.selvito.presenter.AbsPostItem;
import com.selvito.presenter.PostItemWithView;

import javax.annotation.Nonnull;

import rx.Observer;

public interface NewStreamPostListener {

    @Nonnull
    Observer<? super AbsPostItem> clickContentAction();

    @Nonnull
    Observer<? super AbsPostItem> clickLoveAction();

    @Nonnull
    Observer<? super AbsPostItem> clickCommentsAction();

    @Nonnull
    Observer<? super AbsPostItem> clickStackAction();

    @Nonnull
    Observer<? super PostItemWithView> clickMoreAction();
}

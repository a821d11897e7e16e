/*
 * Click contract that NewTrendingFragment implements. Each method returns a never-null RxJava
 * Observer that takes the clicked post item, one observer per kind of click. Celebrity and more
 * clicks carry richer item types that hold views as well.
 */
package com.selvito.presenter.home.newtrending;

import com.selvito.presenter.PostItem;
import com.selvito.presenter.PostItemWithSharedElements;
import com.selvito.presenter.PostItemWithView;

import javax.annotation.Nonnull;

import rx.Observer;

public interface NewPostsItemListener {

    @Nonnull
    Observer<? super PostItem> clickLoveAction();

    @Nonnull
    Observer<? super PostItem> clickContentAction();

    @Nonnull
    Observer<? super PostItem> clickCommentsAction();

    @Nonnull
    Observer<? super PostItem> clickStackAction();

    @Nonnull
    Observer<? super PostItemWithSharedElements> clickCelebrityAction();

    @Nonnull
    Observer<? super PostItemWithView> clickMoreAction();
}

/*
 * RxJava click mappers that turn a view click into the post item it belongs to, in three forms:
 * the item with the clicked view wrapped, the bare item, or the item with a map of shared-element
 * views. Each mapper stores its item when it is built and reuses it on every click.
 */
package com.selvito.presenter.newstream;

import com.qualarel.rx.ViewKeeper;
import com.selvito.presenter.AbsPostItem;
import com.selvito.presenter.PostItem;
import com.selvito.presenter.PostItemWithSharedElements;
import com.selvito.presenter.PostItemWithView;

import java.util.HashMap;

import rx.android.view.OnClickEvent;
import rx.functions.Func1;

public class PostItemHelper {

    public static class MapClickToPostItemWithView implements Func1<OnClickEvent, PostItemWithView> {

        private final AbsPostItem abstractPostItem;

        public MapClickToPostItemWithView(AbsPostItem abstractPostItem) {
            this.abstractPostItem = abstractPostItem;
        }

        @Override
        public PostItemWithView call(OnClickEvent onClickEvent) {
            // Builds a new wrapper on each click, so the ViewKeeper holds whichever view emitted
            // this particular event.
            return new PostItemWithView(abstractPostItem, new ViewKeeper(onClickEvent.view()));
        }
    }

    public static class MapClickToPostItem implements Func1<OnClickEvent, AbsPostItem> {

        private final AbsPostItem abstractPostItem;

        public MapClickToPostItem(AbsPostItem abstractPostItem) {
            this.abstractPostItem = abstractPostItem;
        }

        @Override
        public AbsPostItem call(OnClickEvent onClickEvent) {
            // The event is ignored, and the stored item is returned as is.
            return abstractPostItem;
        }

    }

    public static class MapClickToPostItemWithSharedElements implements Func1<OnClickEvent, PostItemWithSharedElements> {

        private final PostItemWithSharedElements postItem;

        public MapClickToPostItemWithSharedElements(PostItem postItem, HashMap<String, ViewKeeper> viewKeeperHashMap) {
            // Built once here, so every click returns this same instance rather than a new one.
            this.postItem = new PostItemWithSharedElements(postItem, viewKeeperHashMap);
        }

        @Override
        public PostItemWithSharedElements call(OnClickEvent onClickEvent) {
            return postItem;
        }
    }
}

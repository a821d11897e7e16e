/*
 * A list entry that reports its kind through type(), using one of the integer constants declared
 * here.
 */
package com.selvito.presenter;

import com.selvito.api.detector.SimpleDetector;

public interface BasePostAdItem extends SimpleDetector.Detectable<BasePostAdItem> {

    public int POST_ITEM_TYPE = 100;
    public int POST_AD_ITEM_TYPE = 101;
    public int EMPTY_HEADER_TYPE = 111;

    public int type();
}

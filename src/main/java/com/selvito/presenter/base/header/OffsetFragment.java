/*
 * Lets a pager page report its header offset and visibility.
 */
package com.selvito.presenter.base.header;

public interface OffsetFragment {

    public int calculateOffset();

    public boolean getUserVisibleHint();

}

/*
 * Receives the header top offset that the fragment helpers compute.
 */
package com.selvito.presenter.base.header;

public interface OffsetFragmentManager {

    public void moveHeaderTo(int headerTopOffset);

}

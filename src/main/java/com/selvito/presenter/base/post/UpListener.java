/*
 * Single-method callback that hands a View to the listener through onUp.
 */
package com.selvito.presenter.base.post;

import android.view.View;

public interface UpListener {

    void onUp(View v);
}

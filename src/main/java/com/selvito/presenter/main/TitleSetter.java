/*
 * Bound to MainActivity; sets the action bar title from nullable text or from a string resource.
 */
package com.selvito.presenter.main;

import android.support.annotation.StringRes;

import javax.annotation.Nullable;

public interface TitleSetter {
    void setActionBarTitle(@Nullable CharSequence title);
    void setActionBarTitle(@StringRes int title);
}

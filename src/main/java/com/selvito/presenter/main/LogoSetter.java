/*
 * Callback bound to MainActivity that sets the action bar logo together with a string-resource
 * title.
 */
package com.selvito.presenter.main;

import android.support.annotation.StringRes;

public interface LogoSetter {
    void setActionBarLogoWithTitle(@StringRes int titleResId);
}

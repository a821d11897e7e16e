/*
 * Single-method callback, bound to MainActivity in MainActivityModule, for requesting a Facebook
 * merge.
 */
package com.selvito.presenter.main;

public interface MergeWithFacebookProvider {
    void requestMergeFacebook();
}

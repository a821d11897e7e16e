/*
 * Single-method callback, bound to MainActivity in MainActivityModule, for requesting a Facebook
 * connect.
 */
package com.selvito.presenter.main;

public interface ConnectWithFacebookProvider {
    void requestConnectFacebook();
}

package com.tapjoy;

/**
 * Stand-in for Tapjoy's TapjoyConnectNotifier, not the real SDK: the result of
 * TapjoyConnect.requestTapjoyConnect().
 */
public interface TapjoyConnectNotifier {

    void connectSuccess();

    void connectFail();
}

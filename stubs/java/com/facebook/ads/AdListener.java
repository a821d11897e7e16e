package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's AdListener, not the real SDK: the results of
 * loading an ad and the clicks on it.
 */
public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}

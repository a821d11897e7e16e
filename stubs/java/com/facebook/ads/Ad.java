package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's Ad, not the real SDK: the common type of ads handed
 * to AdListener.
 */
public interface Ad {

    void destroy();
}

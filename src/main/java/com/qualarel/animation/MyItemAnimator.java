package com.qualarel.animation;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Animates inserts, removals and moves like the default animator, but rebinds changed items in
 * place: a cross-fade between the old and new holder would reload and flash the item's images on
 * every counter update.
 */
public class MyItemAnimator extends DefaultItemAnimator {

    public MyItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}

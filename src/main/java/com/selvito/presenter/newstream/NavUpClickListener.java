/*
 * Lets a screen receive up-navigation clicks through an Rx Observer.
 */
package com.selvito.presenter.newstream;

import rx.Observer;

public interface NavUpClickListener {
    Observer<Object> upAction();
}

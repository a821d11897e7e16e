package com.selvito.rx;

import rx.Observer;

/**
 * Observer for fire-and-forget work: values and completion are ignored, and so is an error,
 * instead of being thrown as OnErrorNotImplementedException.
 */
public class EmptyErrorObserver implements Observer<Object> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object o) {
    }
}

package com.selvito.api.presenter;

import javax.annotation.Nonnull;

/**
 * presenter for showing error
 */
public interface ErrorMessagePresenter {
    /**
     * show some error to user
     *
     * @param throwable thrown exception
     */
    void showError(@Nonnull Throwable throwable);
}

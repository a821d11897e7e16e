/*
 * Binds ErrorMessagePresenter to an anonymous implementation that shows each error in a
 * MessageDialogFragment through the injected FragmentManager.
 */
package com.selvito.dagger;

import android.support.v4.app.FragmentManager;

import com.selvito.api.presenter.ErrorMessagePresenter;
import com.selvito.presenter.message.MessageDialogFragment;

import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

/**
 * complete = false lets the FragmentManager come from whichever graph includes this module.
 */
@dagger.Module(
        complete = false,
        library = true
)
public class ErrorMessagePresenterModule {

    @Provides
    @Singleton
    ErrorMessagePresenter provideErrorMessagePresenter(@Nonnull final FragmentManager fragmentManager) {
        // The anonymous class captures the FragmentManager, so every error goes to that same
        // manager for as long as the singleton lives.
        return new ErrorMessagePresenter() {
            @Override
            public void showError(@Nonnull Throwable throwable) {
                MessageDialogFragment.newInstance(throwable).showAllowingStateLoss(fragmentManager);
            }
        };
    }

}

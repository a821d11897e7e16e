package com.selvito.helper.presenter;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A {@link Binding} for {@link SmartCounter}
 */
public final class SmartCounter$$InjectAdapter
        extends Binding<SmartCounter>
        implements Provider<SmartCounter> {

    public SmartCounter$$InjectAdapter() {
        // No dependencies, so nothing to attach. false means a new instance on every get().
        super("com.selvito.helper.presenter.SmartCounter", "members/com.selvito.helper.presenter.SmartCounter", false, SmartCounter.class);
    }

    /**
     * Returns a fully-initialized instance.
     *
     * @return a fully-initialized instance.
     */
    @Override
    public SmartCounter get() {
        // The no-arg constructor captures the default locale at creation time.
        SmartCounter result = new SmartCounter();
        return result;
    }

}

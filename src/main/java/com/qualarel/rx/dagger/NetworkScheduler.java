package com.qualarel.rx.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifies the rx.Scheduler that runs network and other blocking work off the main thread.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface NetworkScheduler {
}

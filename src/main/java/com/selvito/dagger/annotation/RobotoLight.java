package com.selvito.dagger.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Entities annotated with this will be "Roboto Light" instances.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface RobotoLight {
}

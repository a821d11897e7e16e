package com.selvito.dagger.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

/**
 * Injects something {@link Activity}-scoped.
 */
@Target({ ElementType.PARAMETER, ElementType.FIELD, ElementType.CONSTRUCTOR, ElementType.METHOD })
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForActivity {
}

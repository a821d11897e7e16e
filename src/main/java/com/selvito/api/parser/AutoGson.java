package com.selvito.api.parser;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime marker naming the AutoValue implementation class of the annotated type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AutoGson {
    /**
     * Read by reflection while parsing, which is why retention is RUNTIME.
     */
    Class autoValueClass();
}

/*
 * Supplies one shared Validator that reads both OVal's own annotations and javax Nonnull through
 * JavaxAnnotationsConfigurer.
 */
package com.selvito.api.validator;

import dagger.Provides;

import javax.inject.Singleton;

import net.sf.oval.Validator;
import net.sf.oval.configuration.annotation.AnnotationsConfigurer;

@dagger.Module(library = true)
public class ValidatorModule {

  @Provides @Singleton Validator provideValidator() {
    return new Validator(new AnnotationsConfigurer(), new JavaxAnnotationsConfigurer());
  }
}

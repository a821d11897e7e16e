/*
 * Connects ValidatorModule to Dagger's runtime. The module declares no injects, static injections
 * or includes and is flagged complete and library. Its one binding, keyed by the Validator class
 * name, hands out whatever provideValidator returns.
 */
package com.selvito.api.validator;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import net.sf.oval.Validator;

public final class ValidatorModule$$ModuleAdapter extends ModuleAdapter<ValidatorModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ValidatorModule$$ModuleAdapter() {
    super(ValidatorModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true /*complete*/,
        true /*library*/);
  }

  @Override public ValidatorModule newModule() {
    return new ValidatorModule();
  }

  @Override public void getBindings(BindingsGroup bindings, ValidatorModule module) {
    // The key string must match the one requested by injection sites for a Validator.
    bindings.contributeProvidesBinding("net.sf.oval.Validator",
        new ProvideValidatorProvidesAdapter(module));
  }

  public static final class ProvideValidatorProvidesAdapter extends ProvidesBinding<Validator>
      implements Provider<Validator> {
    private final ValidatorModule module;

    public ProvideValidatorProvidesAdapter(ValidatorModule module) {
      // The true argument marks this binding as a singleton, matching @Singleton on
      // provideValidator.
      super("net.sf.oval.Validator", true, "com.selvito.api.validator.ValidatorModule", "provideValidator");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Each call goes to the module, so single-instance reuse depends on the singleton flag set
     * above.
     */
    @Override public Validator get() {
      return module.provideValidator();
    }
  }
}

/*
 * Builds an OVal class configuration from javax annotations. Field constraints are also applied to
 * constructors and setters, and interfaces are skipped. Each declared field that is not primitive
 * gets a cascading validity check, and each field marked Nonnull gets a not-null check. No
 * constraint sets are supplied.
 */
package com.selvito.api.validator;

import java.lang.reflect.Field;
import java.util.List;

import javax.annotation.Nonnull;

import net.sf.oval.Check;
import net.sf.oval.Validator;
import net.sf.oval.collection.CollectionFactory;
import net.sf.oval.configuration.Configurer;
import net.sf.oval.configuration.pojo.elements.ClassConfiguration;
import net.sf.oval.configuration.pojo.elements.ConstraintSetConfiguration;
import net.sf.oval.configuration.pojo.elements.FieldConfiguration;
import net.sf.oval.constraint.AssertValidCheck;
import net.sf.oval.constraint.NotNullCheck;
import net.sf.oval.exception.InvalidConfigurationException;

/**
 * Configurer that reads configuration from annotations for javax.annotation package.
 */
public class JavaxAnnotationsConfigurer implements Configurer {

  @Override
  public ClassConfiguration getClassConfiguration(Class<?> clazz) throws InvalidConfigurationException {
    ClassConfiguration config = new ClassConfiguration();
    config.type = clazz;

    // field constraints also apply to constructors and setters
    config.applyFieldConstraintsToConstructors = true;
    config.applyFieldConstraintsToSetters = true;

    // interfaces are not inspected
    config.inspectInterfaces = false;
    configureFieldChecks(config);
    return config;
  }

  /**
   * Configure annotations for each field
   *
   * @param config current instance of class configuration
   */
  protected void configureFieldChecks(ClassConfiguration config) {
    CollectionFactory cf = Validator.getCollectionFactory();

    // One list collects a field's checks. It is replaced with a new list once it is handed to a
    // field configuration, so no two fields share a list. For example, a @Nonnull String field
    // gets two checks, while a @Nonnull int field gets only the not-null check.
    List<Check> checks = cf.createList(2);
    for (Field field : config.type.getDeclaredFields()) {
      if (!field.getType().isPrimitive()) {
        checks.add(new AssertValidCheck());
      }
      if (field.isAnnotationPresent(Nonnull.class)) {
        checks.add(new NotNullCheck());
      }
      if (checks.size() > 0) {
        // The set is created only when the first field needs checks. If no field qualifies, it
        // stays null.
        if (config.fieldConfigurations == null) config.fieldConfigurations = cf.createSet(8);
        FieldConfiguration fc = new FieldConfiguration();
        fc.name = field.getName();
        fc.checks = checks;
        checks = cf.createList();
        config.fieldConfigurations.add(fc);
      }
    }
  }

  @Override
  public ConstraintSetConfiguration getConstraintSetConfiguration(String constraintSetId) throws InvalidConfigurationException {
    // No constraint set is ever resolved by this configurer.
    return null;
  }
}

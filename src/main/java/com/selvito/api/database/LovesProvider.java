/*
 * Contract to read and replace the stored ResponseLoves; getLoves is declared non-null.
 */
package com.selvito.api.database;

import com.selvito.api.model.ResponseLoves;

import javax.annotation.Nonnull;

public interface LovesProvider {
  @Nonnull
  ResponseLoves getLoves();
  void setLoves(@Nonnull ResponseLoves loves);
}

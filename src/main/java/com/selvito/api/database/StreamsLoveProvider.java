/*
 * Reads and writes, per stream guid, the millisecond time of that stream's last love, held as an
 * Optional.
 */
package com.selvito.api.database;

import com.google.common.base.Optional;

import javax.annotation.Nonnull;

public interface StreamsLoveProvider {
  @Nonnull
  Optional<Long> getLastLoveDateMillis(@Nonnull String streamGuid);
  void setLastLovedDateMillis(@Nonnull String streamGuid,
      @Nonnull Optional<Long> timeMillisOfLastPostInStreamWhenLoveWasSet);
}

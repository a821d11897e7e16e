/*
 * Base activity with a required verb and a published time that must be at least 1.
 */
package com.selvito.api.model;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import net.sf.oval.constraint.Min;
import net.sf.oval.constraint.NotNull;

public class ActivityType {

  /**
   * Keeps only favorite, stack, follow and share activities; null, ActivityUnknownType and the
   * notification types are rejected.
   */
  public static final Predicate<ActivityType> FILTER_KNOWN = new Predicate<ActivityType>() {
    @Override
    public boolean apply(@Nullable ActivityType input) {
      return input != null && (input instanceof ActivityFavoriteType || input instanceof ActivityStackType
          || input instanceof ActivityFollowType || input instanceof ActivityShareType);
    }
  };

  @NotNull
  public String verb;
  @Min(1)
  public long published;
}

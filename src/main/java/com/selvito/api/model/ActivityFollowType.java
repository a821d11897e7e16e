/*
 * Follow activity holding one validated actor, declared directly on ActivityType.
 */
package com.selvito.api.model;

import net.sf.oval.constraint.AssertValid;
import net.sf.oval.constraint.NotNull;

public class ActivityFollowType extends ActivityType {

  @NotNull
  @AssertValid
  public ActivityBaseType.ActorType actor;

}

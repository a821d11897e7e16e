/*
 * Share activity pairing a required, validated actor with a required post object.
 */
package com.selvito.api.model;

import net.sf.oval.constraint.AssertValid;
import net.sf.oval.constraint.NotNull;

public class ActivityShareType extends ActivityType {

  @NotNull
  @AssertValid
  public ActivityBaseType.ActorType actor;

  @NotNull
  @AssertValid
  public ActivityStackType.PostType object;

}

/*
 * Actor-based activity with an injectable no-argument constructor and no fields of its own.
 */
package com.selvito.api.model;

import javax.inject.Inject;

public class ActivityNotificationConnectedType extends ActivityBaseType {
  @Inject
  public ActivityNotificationConnectedType() {}
}

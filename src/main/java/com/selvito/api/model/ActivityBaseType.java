/*
 * Activity whose actors are the required actor plus an optional extra list, mActors. getActors
 * merges them with actor first, and the position-based getters read that merged list. Fields are
 * filled from outside and checked by OVal constraints.
 */
package com.selvito.api.model;

import com.google.common.collect.ImmutableList;

import java.util.List;

import net.sf.oval.constraint.AssertValid;
import net.sf.oval.constraint.NotNull;

public abstract class ActivityBaseType extends ActivityType {

  @NotNull
  @AssertValid
  public ActorType actor;

  @AssertValid
  List<ActorType> mActors;

  /**
   * actor must be non-null here, because ImmutableList rejects null elements.
   */
  public ImmutableList<ActorType> getActors() {
    return mActors == null
        ? ImmutableList.of(actor)
        : ImmutableList.<ActorType>builder().add(actor).addAll(mActors).build();
  }

  public String getActorImageOrNull(int position) {
    ImmutableList<ActorType> actors = getActors();
    // Example: actor plus two mActors gives size 3, so positions 0 to 2 return a value and
    // position 3 returns null.
    return actors.size() <= position ? null : actors.get(position).getImageUrl();
  }

  public String getActorDisplayNameOrNull(int position) {
    ImmutableList<ActorType> actors = getActors();
    return actors.size() <= position ? null : actors.get(position).displayName;
  }

  public static class ActorType {
    @NotNull
    public String guid;
    @NotNull
    public String displayName;
    @AssertValid
    ImageType image;

    public String getImageUrl() {
      return ImageType.TO_URL.apply(image);
    }
  }


}

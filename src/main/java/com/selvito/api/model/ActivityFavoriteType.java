/*
 * Favorite activity whose validated object is a stream with required covers and an optional image.
 */
package com.selvito.api.model;

import java.util.List;

import net.sf.oval.constraint.AssertValid;
import net.sf.oval.constraint.NotNull;

public class ActivityFavoriteType extends ActivityBaseType {

  @NotNull
  @AssertValid
  public StreamType object;

  public static class StreamType {
    @NotNull
    public String guid;
    @NotNull
    public String displayName;
    @NotNull
    public List<String> covers;

    @AssertValid
    public ImageType image;

    public String getImageUrl() {
      return ImageType.TO_URL.apply(image);
    }

    public String getFirstCoverUrl() {
      // An empty covers list yields null instead of throwing on get(0).
      return covers.isEmpty() ? null : covers.get(0);
    }

    public int getImageHeightForWidth(int width) {
      // With no image the height equals the width, giving a square.
      return image != null ? image.getHeightForWidth(width) : width;
    }
  }

}

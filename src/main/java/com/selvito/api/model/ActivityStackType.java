/*
 * Stack activity linking a post object to a target stack; both are required and validated. The
 * post, the stack and the post's stream each resolve their image URL through ImageType.TO_URL.
 */
package com.selvito.api.model;

import com.google.gson.annotations.SerializedName;

import net.sf.oval.constraint.AssertValid;
import net.sf.oval.constraint.NotNull;

public class ActivityStackType extends ActivityBaseType {

  @NotNull
  @AssertValid
  public PostType object;

  @NotNull
  @AssertValid
  public StackType target;


  public static class StackType {
    @NotNull
    public String displayName;
    @AssertValid
    ImageType image;

    public String getImageUrl() {
      return ImageType.TO_URL.apply(image);
    }
  }

  public static class PostType {
    @NotNull
    @SerializedName("id")
    String haxorGuid;
    public String displayName;
    public StreamType stream;
    @AssertValid
    ImageType image;

    public String getNormalizedGuid() {
      // Keeps only the text before the first underscore: "12_34" becomes "12", and a guid with no
      // underscore comes back unchanged.
      return haxorGuid.contains("_") ? haxorGuid.split("_")[0] : haxorGuid;
    }

    public String getImageUrl() {
      return ImageType.TO_URL.apply(image);
    }

    public int getImageHeightForWidth(int width) {
      // With no image the height equals the width, giving a square.
      return image != null ? image.getHeightForWidth(width) : width;
    }

    public static class StreamType {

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

}

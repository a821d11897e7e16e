/*
 * Describes a stack identified by a guid, with an optional title, a list of cover strings and an
 * optional owner guid. Two reserved guids mark the standard heart and uploads stacks, and a
 * private constant marks the placeholder returned by emptyStack. Static Guava Function and
 * Predicate values let callers map stacks to guids and filter collections for placeholder,
 * standard or given-guid stacks, each treating a null input as not matching. UploadStackType
 * presets the uploads guid with an empty title and no covers.
 */
package com.selvito.api.model;

import com.google.common.base.Function;
import com.google.common.base.Objects;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.sf.oval.constraint.AssertValid;
import net.sf.oval.constraint.NotNull;

public class BaseStackType {

  /**
   * Reserved guids, checked by isStandardStack, isUploadStack and IS_UPLOAD_OR_HEART_STACK.
   */
  public static final String HEART_STACK_GUID = "heart_stack_guid";
  public static final String UPLOADS_STACK_GUID = "uploads_stack_guid";

  /**
   * Guid of the placeholder stack; isEmptyStack and IS_EMPTY_STACK compare against it.
   */
  private static final String EMPTY_STACK_GUID = "";

  public static final Function<? super BaseStackType, String> TO_GUID = new Function<BaseStackType, String>() {
    @Override
    @Nullable
    public String apply(@Nullable BaseStackType input) {
      // A null input maps to a null guid instead of throwing.
      return input == null ? null : input.guid;
    }
  };

  public static final Predicate<? super BaseStackType> IS_EMPTY_STACK = new Predicate<BaseStackType>() {
    @Override
    public boolean apply(@Nullable BaseStackType input) {
      return input != null && input.isEmptyStack();
    }
  };

  public static final Predicate<? super BaseStackType> IS_UPLOAD_OR_HEART_STACK = new Predicate<BaseStackType>() {
    @Override
    public boolean apply(@Nullable BaseStackType input) {
      // Same test as isStandardStack, but tolerant of null so it can be used as a collection
      // filter.
      return input != null &&
              (UPLOADS_STACK_GUID.equals(input.getGuid()) || HEART_STACK_GUID.equals(input.getGuid()));
    }
  };

  /**
   * NotNull and AssertValid are OVal constraints that are evaluated only when an OVal validator
   * runs over the object; the constructors here do no checking.
   */
  @Nonnull
  @NotNull
  private final String guid;

  @Nullable
  private final String title;

  @Nonnull
  @AssertValid
  @NotNull
  private final ImmutableList<String> covers;

  @Nullable
  protected final String userGuid;

  /**
   * Leaves userGuid null, for stacks without a recorded owner.
   */
  public BaseStackType(@Nonnull String guid,
                       String title,
                       @Nonnull ImmutableList<String> covers) {
    this.guid = guid;
    this.title = title;
    this.covers = covers;
    this.userGuid = null;
  }

  public BaseStackType(@Nonnull String guid,
                       String title,
                       @Nonnull ImmutableList<String> covers,
                       @Nullable String userGuid) {
    this.guid = guid;
    this.title = title;
    this.covers = covers;
    this.userGuid = userGuid;
  }

  public static class UploadStackType extends BaseStackType{

    public UploadStackType() {
      // Uploads preset with an empty title and no covers; the second constructor also records the
      // owner guid.
      super(UPLOADS_STACK_GUID, "", ImmutableList.of());
    }

    public UploadStackType(@Nonnull String userGuid) {
      super(UPLOADS_STACK_GUID, "", ImmutableList.of(), userGuid);
    }
  }

  public static BaseStackType emptyStack() {
    // Builds a fresh placeholder on each call, so callers recognise it through isEmptyStack rather
    // than by reference identity.
    return new BaseStackType(EMPTY_STACK_GUID, "", ImmutableList.of());
  }

  public boolean isEmptyStack() {
    return EMPTY_STACK_GUID.equals(guid);
  }

  public static Predicate<? super BaseStackType> stackWithGuid(final String stackGuid) {
    return new Predicate<BaseStackType>() {
      @Override
      public boolean apply(@Nullable BaseStackType input) {
        // Guava's Objects.equal tolerates a null stackGuid, which then matches only a stack whose
        // guid field is null.
        return input != null && Objects.equal(input.guid, stackGuid);
      }
    };
  }

  public boolean isSecret() {
    // Always false at this level; only an overriding subclass can report a stack as secret.
    return false;
  }

  @Nullable
  public String getUserGuid() {
    return userGuid;
  }

  @Nonnull
  public String getGuid() {
    return guid;
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  @Nonnull
  public ImmutableList<String> getCovers() {
    return covers;
  }

  public boolean isStandardStack() {
    // Only the guid decides this; title, covers and owner play no part.
    return UPLOADS_STACK_GUID.equals(guid) || HEART_STACK_GUID.equals(guid);
  }

  public boolean isUploadStack() {
    return UPLOADS_STACK_GUID.equals(guid);
  }
}

/*
 * Models interest categories, each with an icon and a list of interests, and finds interests by
 * guid across all categories. findInterestViaGuid flattens every category's interests in order and
 * returns the first one whose guid matches. findInterestTitleViaGuid maps that result to its
 * title. Categories and interests both compare and hash by guid alone, so two entries with the
 * same guid but different titles count as equal.
 */
package com.selvito.api.model;

import com.google.common.base.Function;
import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;

import java.util.List;

import javax.annotation.Nullable;

import net.sf.oval.constraint.AssertValid;
import net.sf.oval.constraint.MinSize;
import net.sf.oval.constraint.NotNull;

public class ResponseInterests {

    @AssertValid
    @NotNull
    @MinSize(1)
    public List<CategoryType> categories;

    public Optional<CategoryType.InterestType> findInterestViaGuid(String interestGuid) {
        // Throws a NullPointerException on a null guid before any scanning happens.
        Preconditions.checkNotNull(interestGuid);
        // Categories are walked in list order, so when two categories hold the same interest guid,
        // the entry in the first category wins. No match gives an absent Optional.
        return FluentIterable.from(categories)
                .transformAndConcat(CategoryType.GET_INTERESTS)
                .firstMatch(CategoryType.InterestType.interestWithGuid(interestGuid));
    }

    public Optional<String> findInterestTitleViaGuid(String interestGuid) {
        // An absent lookup stays absent; otherwise the found interest is mapped through TO_TILE to
        // its title.
        return findInterestViaGuid(interestGuid).transform(CategoryType.InterestType.TO_TILE);
    }

    public static class CategoryType {

        /**
         * Lets transformAndConcat turn each category into its interest list before the search. A
         * null category yields null.
         */
        public static final Function<ResponseInterests.CategoryType, List<ResponseInterests.CategoryType.InterestType>> GET_INTERESTS = new Function<CategoryType, List<InterestType>>() {
            @Nullable
            @Override
            public List<InterestType> apply(@Nullable CategoryType input) {
                return input == null ? null : input.interests;
            }
        };

        @NotNull
        public String guid;

        public String title;

        @AssertValid
        @NotNull
        public IconType icon;

        @AssertValid
        @NotNull
        @MinSize(1)
        public List<InterestType> interests;

        /**
         * The guid is null-checked when the predicate is built, not each time the predicate runs.
         */
        public static Predicate<? super CategoryType> withGuid(String categoryGuid) {
            Preconditions.checkNotNull(categoryGuid);
            return new Predicate<CategoryType>() {
                @Override
                public boolean apply(@Nullable CategoryType input) {
                    return Objects.equal(input.guid, categoryGuid);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CategoryType)) return false;
            CategoryType that = (CategoryType) o;
            // Equality uses guid only and ignores title, icon and interests, in line with hashCode
            // below.
            return guid.equals(that.guid);
        }

        @Override
        public int hashCode() {
            return guid.hashCode();
        }

        @Override
        public String toString() {
            // Shows only guid and title, leaving out the icon and the interest list.
            return com.google.common.base.MoreObjects.toStringHelper(this)
                    .add("guid", guid)
                    .add("title", title)
                    .toString();
        }

        public static class IconType {

            @AssertValid
            @NotNull
            public ImagesType images;

            public static class ImagesType {

                @AssertValid
                public ImageType thumb;

                public String getThumbUrl() {
                    // Passes thumb to ImageType.TO_URL as it stands, because thumb has no NotNull
                    // constraint and may be null.
                    return ImageType.TO_URL.apply(thumb);
                }
            }
        }

        public static class InterestType {

            /**
             * Maps an interest to its title and returns null for a null interest.
             */
            public static final Function<ResponseInterests.CategoryType.InterestType, String> TO_TILE = new Function<InterestType, String>() {
                @Nullable
                @Override
                public String apply(@Nullable InterestType input) {
                    return input == null ? null : input.title;
                }
            };

            @NotNull
            public String guid;

            public String title;

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof InterestType)) return false;
                InterestType that = (InterestType) o;
                return guid.equals(that.guid);
            }

            @Override
            public int hashCode() {
                return guid.hashCode();
            }

            /**
             * Matches interests by exact guid. A null input never matches, and the guid is
             * null-checked when the predicate is built.
             */
            public static Predicate<InterestType> interestWithGuid(final String guid) {
                Preconditions.checkNotNull(guid);
                return new Predicate<InterestType>() {
                    @Override
                    public boolean apply(@Nullable InterestType input) {
                        return input != null && Objects.equal(input.guid, guid);
                    }
                };
            }

        }
    }
}

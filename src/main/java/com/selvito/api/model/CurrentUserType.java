/*
 * Full profile of the signed-in user, extending UserType with personal details, linked social
 * accounts, registered devices, favorite streams, interests and counters. All fields are final.
 * Each with* method rebuilds the whole object through the long constructor, copying every field
 * except the one it replaces. The onboarding checks read neededFields: requireFields reports when
 * dob or gender is requested, and requirePickStreams reports when favorites are requested and
 * fewer than REQUIRED_STREAMS are held. The nested types cover favorites, device lookup
 * predicates, interest guid lists and a counters subclass that adds the favorites badge.
 */
package com.selvito.api.model;

import com.google.common.base.Function;
import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.sf.oval.constraint.AssertValid;
import net.sf.oval.constraint.NotNull;

public class CurrentUserType extends UserType {

    public static class FavoriteType {

        /**
         * Maps a favorite to its new-post count, and a null input to 0; numberOfNewPosts uses it.
         */
        public static final Function<FavoriteType, Long> TO_NEW_POSTS = new Function<FavoriteType, Long>() {
            @Nullable
            @Override
            public Long apply(@Nullable FavoriteType input) {
                return input == null ? 0 : input.newPosts;
            }
        };

        public static Predicate<? super FavoriteType> withStreamGuid(final String streamGuid) {
            return new Predicate<FavoriteType>() {

                @Override
                public boolean apply(@Nullable FavoriteType input) {
                    return input != null && Objects.equal(input.streamGuid, streamGuid);
                }
            };
        }

        /**
         * Maps each favorite to its stream guid, or to null for a null input.
         */
        public static Function<? super FavoriteType, String> toPostGuid() {
            return new Function<FavoriteType, String>() {
                @Nullable
                @Override
                public String apply(@Nullable FavoriteType input) {
                    return input == null ? null : input.streamGuid();
                }
            };
        }

        /**
         * Gson reads this from the JSON key "stream_id".
         */
        @SerializedName("stream_id")
        @Nonnull
        private final String streamGuid;

        /**
         * Stored as a long, although both the constructor and withNewPosts accept an int.
         */
        private final long newPosts;

        private final boolean managed;

        /**
         * Defaults to zero new posts and not managed.
         */
        public FavoriteType(@Nonnull String streamGuid) {
            this(streamGuid, 0, false);
        }

        public FavoriteType(@Nonnull String streamGuid, int newPosts, boolean managed) {
            this.streamGuid = streamGuid;
            this.newPosts = newPosts;
            this.managed = managed;
        }

        /**
         * Identity is the stream guid alone, so two favorites for the same stream with different
         * counts or managed flags are equal, and a set keeps only one of them.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof FavoriteType)) return false;

            FavoriteType that = (FavoriteType) o;

            return streamGuid.equals(that.streamGuid);

        }

        @Override
        public int hashCode() {
            return streamGuid.hashCode();
        }

        @Nonnull
        public String streamGuid() {
            return streamGuid;
        }

        public long newPosts() {
            return newPosts;
        }

        public boolean managed() {
            return managed;
        }

        /**
         * Returns a copy with only the count replaced; the guid and managed flag are kept.
         */
        @Nonnull
        public FavoriteType withNewPosts(int newPosts) {
            return new FavoriteType(streamGuid(), newPosts, managed());
        }
    }

    public class Twitter {
        public String displayName;
    }

    public class Facebook {
        public String displayName;
    }

    public enum Gender {
        MALE, FEMALE
    }

    public static class InterestType {

        /**
         * Gson keys "category_ids" and "interest_ids" feed these two guid lists.
         */
        @SerializedName("category_ids")
        @Nonnull
        @AssertValid
        @NotNull
        private final ImmutableList<String> mCategoriesGuids;

        @SerializedName("interest_ids")
        @Nonnull
        @AssertValid
        @NotNull
        private final ImmutableList<String> mInterestsGuids;

        public InterestType(@Nonnull ImmutableList<String> categoriesGuids,
                            @Nonnull ImmutableList<String> interestsGuids) {
            mCategoriesGuids = categoriesGuids;
            mInterestsGuids = interestsGuids;
        }

        @Nonnull
        public ImmutableList<String> getCategoriesGuids() {
            return mCategoriesGuids;
        }

        @Nonnull
        public ImmutableList<String> getInterestsGuids() {
            return mInterestsGuids;
        }
    }

    public static class Device {

        /**
         * Compared with Objects.equal, so a null id matches devices whose id is also null, while a
         * null input never matches.
         */
        public static Predicate<? super Device> withId(@Nullable final String id) {
            return new Predicate<Device>() {
                @Override
                public boolean apply(@Nullable Device input) {
                    return input != null && Objects.equal(id, input.id);
                }
            };
        }

        public static Predicate<? super Device> withGcmToken(@Nullable final String gcmToken) {
            return new Predicate<Device>() {
                @Override
                public boolean apply(@Nullable Device input) {
                    return input != null && Objects.equal(gcmToken, input.gcmToken);
                }
            };
        }

        /**
         * Gson reads the push token from the JSON key "pn_token".
         */
        @SerializedName("pn_token")
        public String gcmToken;

        public String id;
    }

    /**
     * Extends the shared counters with a favorites badge, read from the JSON key "fav_badge".
     */
    public static class CurrentUserCountersType extends UserTypeWithCounter.CountersType {

        @SerializedName("fav_badge")
        private final int favoritesBadge;

        public CurrentUserCountersType(int love,
                                       int favorites,
                                       int friends,
                                       int stacks,
                                       int favoritesBadge,
                                       int notifications,
                                       int lovesCount) {
            super(love, favorites, friends, stacks, notifications, lovesCount);
            this.favoritesBadge = favoritesBadge;
        }

        public int favoritesBadge() {
            return favoritesBadge;
        }

        /**
         * Returns a copy with the badge set to 0 and every other counter unchanged.
         */
        @Nonnull
        public CurrentUserCountersType withEmptyFavoriteBadge() {
            return new CurrentUserCountersType(love(), favorites(), friends(), stacks(), 0,
                    notifications(), lovesCount());
        }
    }

    /**
     * Minimum number of favorites below which requirePickStreams reports true when favorites are
     * requested.
     */
    public static final int REQUIRED_STREAMS = 5;

    /**
     * Field names in neededFields that make requireFields return true.
     */
    private static ImmutableList<String> REQUIRED_FIELDS = ImmutableList.of("dob", "gender");

    @Nullable
    private final String firstName;

    @Nullable
    private final String lastName;

    @Nullable
    private final OnlyDate dob;

    @Nullable
    private final String email;

    @Nullable
    @AssertValid
    private final CurrentUserType.Facebook facebook;

    @Nullable
    @AssertValid
    private final CurrentUserType.Twitter twitter;

    @Nullable
    @AssertValid
    private final ImmutableSet<Duplicate> duplicates;

    @Nonnull
    @AssertValid
    @NotNull
    private final ImmutableList<CurrentUserType.Device> devices;

    @Nullable
    @AssertValid
    private final ImmutableList<String> neededFields;

    @Nonnull
    @AssertValid
    @NotNull
    private final ImmutableList<CurrentUserType.FavoriteType> favorites;

    @Nonnull
    @AssertValid
    @NotNull
    private final CurrentUserType.InterestType interest;

    @Nonnull
    @NotNull
    private final CurrentUserCountersType counters;

    public CurrentUserType(@Nonnull String guid,
                           @Nullable String displayName,
                           @Nullable BaseUserType.Avatar avatar,
                           @Nullable UserType.Banner banner,
                           @Nonnull CurrentUserCountersType counters,
                           boolean following,
                           @Nullable String headline,
                           @Nullable String firstName,
                           @Nullable String lastName,
                           @Nullable OnlyDate dob,
                           @Nullable Gender gender,
                           @Nullable String email,
                           @Nullable String website,
                           @Nullable Facebook facebook,
                           @Nullable Twitter twitter,
                           @Nullable ImmutableSet<Duplicate> duplicates,
                           @Nonnull ImmutableList<Device> devices,
                           @Nullable ImmutableList<String> neededFields,
                           @Nonnull ImmutableList<FavoriteType> favorites,
                           @Nonnull InterestType interest) {
        super(guid, displayName, avatar, banner, following, headline, website, gender);
        this.firstName = firstName;
        this.lastName = lastName;
        this.dob = dob;
        this.email = email;
        this.facebook = facebook;
        this.twitter = twitter;
        this.duplicates = duplicates;
        this.devices = devices;
        this.neededFields = neededFields;
        this.favorites = favorites;
        this.interest = interest;
        this.counters = counters;
    }

    @Nonnull
    public CurrentUserCountersType counters() {
        return counters;
    }

    /**
     * Replaces only the favorites; counters are copied as they are, so the badge is not
     * recalculated. facebook, twitter, neededFields and interest are read from the fields, so a
     * null neededFields stays null. duplicates() is read through its accessor, so a null
     * duplicates value becomes an empty set in the copy.
     */
    @Nonnull
    public CurrentUserType withNewFavorites(@Nonnull ImmutableList<FavoriteType> favorites) {
        return new CurrentUserType(
                guid(),
                username(),
                avatar(),
                banner(),
                counters(),
                following(),
                headline(),
                firstName(),
                lastName(),
                dob(),
                gender(),
                email(),
                getWebsite(),
                facebook,
                twitter,
                duplicates(),
                devices(),
                neededFields,
                favorites,
                interest);
    }

    @Nonnull
    public CurrentUserType withNewBanner(UserType.Banner banner) {
        return new CurrentUserType(
                guid(),
                username(),
                avatar(),
                banner,
                counters(),
                following(),
                headline(),
                firstName(),
                lastName(),
                dob(),
                gender(),
                email(),
                getWebsite(),
                facebook,
                twitter,
                duplicates(),
                devices(),
                neededFields,
                favorites(),
                interest);
    }

    @Nonnull
    public CurrentUserType withNewAvatar(BaseUserType.Avatar avatar) {
        return new CurrentUserType(
                guid(),
                username(),
                avatar,
                banner(),
                counters(),
                following(),
                headline(),
                firstName(),
                lastName(),
                dob(),
                gender(),
                email(),
                getWebsite(),
                facebook,
                twitter,
                duplicates(),
                devices(),
                neededFields,
                favorites(),
                interest);
    }

    /**
     * Delegates the reset to the counters copy and carries every other field over unchanged.
     */
    @Nonnull
    public CurrentUserType withEmptyFavoriteBadge() {
        return new CurrentUserType(
                guid(),
                username(),
                avatar(),
                banner(),
                counters().withEmptyFavoriteBadge(),
                following(),
                headline(),
                firstName(),
                lastName(),
                dob(),
                gender(),
                email(),
                getWebsite(),
                facebook,
                twitter,
                duplicates(),
                devices(),
                neededFields,
                favorites(),
                interest);
    }

    @Nonnull
    public ImmutableList<FavoriteType> favorites() {
        return favorites;
    }

    /**
     * A missing duplicates set reads as an empty set, never null.
     */
    public ImmutableSet<Duplicate> duplicates() {
        return duplicates == null ? ImmutableSet.<Duplicate>of() : duplicates;
    }

    @Nonnull
    public ImmutableList<String> neededFields() {
        return neededFields == null ? ImmutableList.<String>of() : neededFields;
    }

    /**
     * True when neededFields contains "dob" or "gender". For example, ["gender","favorites"] gives
     * true and ["favorites"] gives false.
     */
    public boolean requireFields() {
        return !Collections.disjoint(neededFields(), REQUIRED_FIELDS);
    }

    /**
     * Example: if "favorites" is requested and 3 favorites are held, 3 < 5 gives true; with 5
     * favorites it gives false.
     */
    public boolean requirePickStreams() {
        return neededFields().contains("favorites") &&
                favorites().size() < REQUIRED_STREAMS;
    }

    @Nullable
    public Facebook facebook() {
        return facebook;
    }

    @Nullable
    public Twitter twitter() {
        return twitter;
    }

    @Nullable
    public String firstName() {
        return firstName;
    }

    @Nullable
    public String lastName() {
        return lastName;
    }

    @Nullable
    public OnlyDate dob() {
        return dob;
    }

    @Nullable
    public String email() {
        return email;
    }

    /**
     * Returns the website field inherited from UserType directly.
     */
    @Override
    @Nullable
    public String getWebsite() {
        return website;
    }

    @Nonnull
    public ImmutableList<Device> devices() {
        return devices;
    }

    @Nonnull
    public InterestType interest() {
        return interest;
    }

    /**
     * With a token present, returns the first device in list order whose id or token matches. For
     * example, with devices [d1(id=a, token=t), d2(id=b)], id "b" and token "t" return d1 because
     * it comes first. Without a token, only the id is checked.
     */
    public Optional<Device> deviceWithGcmToken(@Nonnull String id,
                                               @Nonnull Optional<String> gcmToken) {
        return gcmToken.isPresent() ?
                FluentIterable.from(devices()).firstMatch(
                        Predicates.or(Device.withId(id), Device.withGcmToken(gcmToken.get()))
                ) :
                FluentIterable.from(devices()).firstMatch(Device.withId(id));
    }

    /**
     * Linking is judged solely by whether the Facebook object is present.
     */
    public boolean isConnectedToFacebook() {
        return facebook != null;
    }

    public boolean isConnectedToTwitter() {
        return twitter != null;
    }

    public boolean hasFavorite(@Nonnull final String streamGuid) {
        return FluentIterable
                .from(favorites)
                .firstMatch(FavoriteType.withStreamGuid(streamGuid))
                .isPresent();
    }

    /**
     * False when the stream is not a favorite at all; otherwise it reports that favorite's managed
     * flag.
     */
    public boolean hasManagedStream(@Nonnull final String streamGuid) {
        Optional<FavoriteType> found = FluentIterable
                .from(favorites)
                .firstMatch(FavoriteType.withStreamGuid(streamGuid));
        return found.isPresent() && found.get().managed();
    }

    /**
     * Returns 0 when the stream is not among the favorites.
     */
    public long numberOfNewPosts(String streamGuid) {
        return FluentIterable
                .from(favorites)
                .firstMatch(FavoriteType.withStreamGuid(streamGuid))
                .transform(FavoriteType.TO_NEW_POSTS)
                .or(0L);
    }
}

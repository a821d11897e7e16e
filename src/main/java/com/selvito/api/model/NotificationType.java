/*
 * Immutable notification value generated by AutoValue and read from JSON via AutoGson, which names
 * the generated class to build. The nested sender, image and icon types follow the same pattern of
 * a static create factory plus abstract accessors. Icon type strings are mapped by
 * IconTypeDeserializer, which yields null for unknown or non-string input instead of failing.
 */
package com.selvito.api.model;

import com.google.common.collect.ImmutableList;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.selvito.api.parser.AutoGson;

import java.lang.reflect.Type;
import java.util.Date;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@AutoGson(autoValueClass = AutoValue_NotificationType.class)
public abstract class NotificationType {

    @Nonnull
    public static NotificationType create(
            @Nullable String body,
            @Nonnull ImmutableList<Icon> icons,
            @Nullable From from,
            @Nullable Image image,
            @Nullable String link,
            @Nonnull Date createdAt,
            @Nullable String detail
    ) {
        // Arguments are passed in accessor order; the AutoValue constructor throws on a null icons
        // list or createdAt, the properties not marked nullable.
        return new AutoValue_NotificationType(body, icons, from, image, link, createdAt, detail);
    }

    @Nullable
    public abstract String body();

    @Nonnull
    public abstract ImmutableList<Icon> icons();

    @Nullable
    public abstract From from();

    @Nullable
    public abstract Image image();

    @Nullable
    public abstract String link();

    @Nonnull
    public abstract Date createdAt();

    @Nullable
    public abstract String detail();

    @AutoGson(autoValueClass = AutoValue_NotificationType_From.class)
    public abstract static class From {
        @Nonnull
        public static From create(
                @Nonnull String from,
                @Nullable String url
        ) {
            return new AutoValue_NotificationType_From(from, url);
        }

        @Nullable
        public abstract String image();

        @Nullable
        public abstract String url();
    }

    @AutoGson(autoValueClass = AutoValue_NotificationType_Image.class)
    public abstract static class Image {
        @Nonnull
        public static Image create(
                @Nonnull String src,
                @Nullable String url
        ) {
            return new AutoValue_NotificationType_Image(src, url);
        }

        @Nonnull
        public abstract String src();

        @Nullable
        public abstract String url();
    }

    /**
     * type() is nullable, in line with IconTypeDeserializer returning null for unrecognised
     * strings.
     */
    @AutoGson(autoValueClass = AutoValue_NotificationType_Icon.class)
    public abstract static class Icon {

        @Nonnull
        public static Icon create(@Nullable IconType type, long counter) {
            return new AutoValue_NotificationType_Icon(type, counter);
        }

        @Nullable
        public abstract IconType type();

        public abstract long counter();

        public enum IconType {
            LOVE
        }

        public static class IconTypeDeserializer implements JsonDeserializer<IconType> {

            @Override
            public IconType deserialize(JsonElement json, Type typeOfT,
                                        JsonDeserializationContext context)
                    throws JsonParseException {
                IconType value = null;
                // JSON null, objects and arrays give null; only primitives are read.
                if (!json.isJsonNull() && json.isJsonPrimitive()) {
                    String type = json.getAsString();
                    // getAsString turns a number primitive into its text, so 5 becomes "5" and
                    // maps to null; the null check guards the switch, which throws on a null
                    // string.
                    if (type != null) {
                        switch (type) {
                            // Matching is exact and case-sensitive: "love" gives LOVE while "LOVE"
                            // gives null.
                            case "love":
                                value = IconType.LOVE;
                                break;
                        }
                    }
                }
                return value;
            }
        }

    }

}

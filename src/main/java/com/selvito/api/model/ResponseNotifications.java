/*
 * An immutable notification list built through AutoValue, whose generated class is named in the
 * AutoGson annotation. withAppended combines two lists into a new instance, and empty gives a list
 * with no entries.
 */
package com.selvito.api.model;

import com.google.common.collect.ImmutableList;
import com.selvito.api.parser.AutoGson;

import javax.annotation.Nonnull;

@AutoGson(autoValueClass = AutoValue_ResponseNotifications.class)
abstract public class ResponseNotifications {

    @Nonnull abstract public ImmutableList<NotificationType> notifications();

    public static ResponseNotifications create(@Nonnull ImmutableList<NotificationType> notifications) {
        return new AutoValue_ResponseNotifications(notifications);
    }

    @Nonnull
    public ResponseNotifications withAppended(@Nonnull ResponseNotifications newNotifications) {
        // Newer notifications go first: appending a batch of two to a list of three gives five,
        // with the new two at the front.
        return ResponseNotifications.create(
                ImmutableList.<NotificationType>builder()
                        .addAll(newNotifications.notifications())
                        .addAll(notifications())
                        .build()
        );
    }

    public static ResponseNotifications empty() {
        return create(ImmutableList.<NotificationType>of());
    }

}

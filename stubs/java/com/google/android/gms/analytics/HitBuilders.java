package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Play services' analytics HitBuilders, not the real SDK: the builders the
 * app uses, each producing the Measurement Protocol parameter map that Tracker.send() takes
 * ("&t" hit type, "&ec"/"&ea"/"&el" event fields, "&cd<n>" custom dimensions).
 */
public class HitBuilders {

    protected static class HitBuilder<T extends HitBuilder> {

        private final Map<String, String> mMap = new HashMap<>();

        protected HitBuilder() {
        }

        @SuppressWarnings("unchecked")
        public final T set(String paramName, String paramValue) {
            if (paramName == null) {
                throw new NullPointerException("paramName");
            }
            mMap.put(paramName, paramValue);
            return (T) this;
        }

        public T setCustomDimension(int index, String dimension) {
            return set("&cd" + index, dimension);
        }

        public Map<String, String> build() {
            return new HashMap<>(mMap);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }

    /**
     * The older name of ScreenViewBuilder; it builds the same "screenview" hit.
     */
    @Deprecated
    public static class AppViewBuilder extends HitBuilder<AppViewBuilder> {
        public AppViewBuilder() {
            set("&t", "screenview");
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder(String category, String action) {
            set("&t", "event");
            set("&ec", category);
            set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }
    }
}

/*
 * Builds an HTTP Accept-Language value from one Locale fixed at construction, and uses it to make
 * cache keys locale specific. The private list builder yields at most three tags in preference
 * order, order() turns each position into a quality suffix, and getAcceptLanguage joins the tags
 * with commas.
 */
package com.selvito.api;

import com.qualarel.cache.CacheKey;
import com.google.common.base.Joiner;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import java.util.Locale;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class LanguageProvider {


    @Nonnull
    private final Locale mLocale;

    @Inject
    public LanguageProvider() {
        this(Locale.getDefault());
    }

    public LanguageProvider(@Nonnull Locale locale) {
        this.mLocale = Preconditions.checkNotNull(locale);
    }

    @Nonnull
    private ImmutableList<String> getListAcceptLanguage() {
        final String country = Strings.emptyToNull(mLocale.getCountry());
        final String language = Strings.emptyToNull(mLocale.getLanguage());

        final ImmutableList.Builder<String> list = ImmutableList.builder();
        int order = 0;
        if (language != null) {
            if (country != null) {
                list.add(language + "-" + country.toLowerCase(Locale.US) + order(order++));
            }
            list.add(language + order(order++));
        }

        if (!Objects.equal("en", language)) {
            list.add("en" + order(order));
        }

        return list.build();
    }

    @Nonnull
    public String getAcceptLanguage() {
        return Joiner.on(", ").join(getListAcceptLanguage());
    }

    @Nonnull
    private String order(int order) {
        // Position 0 gets no q suffix, and positions 1 to 10 map to q=0.9 down to q=0.0.
        Preconditions.checkArgument(order >= 0 && order <= 10, "Invalid position: " + order);
        return order == 0 ? "" : String.format(Locale.US, ";q=%2.1f", (10 - order) / 10.f);
    }

    /**
     * Localize the CacheKey for language provided into this classs
     *
     * @param cacheKey key to be localized
     * @param <T>      type of object inside cache key
     * @return localized CacheKey for appropriate language
     */
    public <T> CacheKey<T> localizeCacheKey(CacheKey<T> cacheKey) {
        // Prefixing the Accept-Language string keeps entries cached under different locales apart.
        return CacheKey.of(getAcceptLanguage() + cacheKey.toString());
    }
}

/*
 * Shortens counts into labels with k, M or G suffixes, caps unread badges at "99+", and wraps
 * getCount as an Rx mapping function.
 */
package com.selvito.helper.presenter;

import java.util.Locale;

import javax.inject.Inject;

import rx.functions.Func1;

public class SmartCounter {

    public static final String[] PREFIXES = {"", "k", "M", "G"};
    public static final int LAST_PREFIX = PREFIXES.length - 1;

    private Locale mLocale;

    @Inject
    public SmartCounter() {
        this(Locale.getDefault());
    }

    public SmartCounter(Locale locale) {
        this.mLocale = locale;
    }

    public String getCount(long count) {
        if (count != 0) {
            double countD = count;
            int prefix = 0;
            // Divides by 1000 until the value is under 10 or under 500. For example, 1234 becomes
            // 1.234 and gives "1.2k", 450000 gives "450k", and 999999 becomes 0.999999 and gives
            // "1.0M".
            while (!(countD < 10)) {
                // G is the last prefix, so larger values stay in G with no decimals; 5e12 gives
                // "5000G".
                if (countD < 500 || LAST_PREFIX == prefix) {
                    return String.format(mLocale, "%.0f%s", countD, PREFIXES[prefix]);
                }

                prefix++;
                countD = countD / 1000;
            }

            // Values under 10, including negative counts, skip the loop and print as whole
            // numbers.
            return prefix == 0
                    ? String.format(mLocale, "%.0f", countD)
                    : String.format(mLocale, "%.1f%s", countD, PREFIXES[prefix]);
        } else {
            return "0";
        }
    }

    public String getUnreadCount(long count) {
        return count > 99 ? String.format("%d+", 99) : String.format("%d", count);
    }

    public Func1<? super Long, String> map() {
        return new Func1<Long, String>() {
            @Override
            public String call(Long aLong) {
                // A null count is treated as 0 and gives "0".
                return getCount(aLong == null ? 0 : aLong);
            }
        };
    }
}

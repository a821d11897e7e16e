/*
 * Checks whether a string, after trimming, is entirely a web URL according to Android's
 * Patterns.WEB_URL; null or empty input yields false.
 */
package com.selvito.helper;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.regex.Matcher;

import javax.annotation.Nullable;

public class WebsiteUtil {

    public static boolean isCorrectWebSite(@Nullable String webSite){
        boolean result = true;
        if(TextUtils.isEmpty(webSite)){
            result = false;
        }else {
            Matcher matcher = Patterns.WEB_URL.matcher(webSite.trim());
            // matches requires the whole trimmed string to fit the pattern, not just part of it.
            result = matcher.matches();
        }
        return result;
    }
}

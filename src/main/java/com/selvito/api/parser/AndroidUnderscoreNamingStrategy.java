package com.selvito.api.parser;

import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;
import java.util.Locale;

/**
 * Maps Java field names to JSON keys: an Android-style "m" prefix (m followed by an upper-case
 * letter) is dropped, then camel case becomes lower case with underscores. For example
 * mNextToken and nextToken both give next_token, tallThumb gives tall_thumb.
 */
public class AndroidUnderscoreNamingStrategy implements FieldNamingStrategy {

    @Override
    public String translateName(Field f) {
        String name = f.getName();
        if (name.length() > 1 && name.charAt(0) == 'm' && Character.isUpperCase(name.charAt(1))) {
            name = name.substring(1);
        }
        final StringBuilder translation = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            final char character = name.charAt(i);
            if (Character.isUpperCase(character) && translation.length() != 0) {
                translation.append('_');
            }
            translation.append(character);
        }
        return translation.toString().toLowerCase(Locale.ENGLISH);
    }
}

/*
 * Adapts Gson to the HTTP client's ObjectParser contract, so response bodies can be decoded into
 * either a Class or a generic Type. The two InputStream overloads wrap the stream in a reader with
 * the caller's charset and hand off to the matching Reader overload, which runs Gson and closes
 * the reader. Every overload returns null for null input and closes its source even when parsing
 * throws.
 */
package com.selvito.api.content;

import com.google.api.client.util.ObjectParser;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

/**
 * JSON object parser based on {@link Gson}.
 */
public class GsonObjectParser implements ObjectParser {

    /** Gson object used in JSON content utilities. */
    private final Gson mGson;

    /** @param gson Gson object used for parsing */
    public GsonObjectParser(final Gson gson) {
        // The Gson instance is used as given, so its configuration decides how JSON maps onto the
        // target types.
        mGson = gson;
    }


    @Override
    public <T> T parseAndClose(final InputStream in, final Charset charset, final Class<T> dataClass) throws IOException {
        // A null stream yields null instead of an exception, and there is nothing to close.
        if (in == null)
            return null;
        try {
            final InputStreamReader reader = new InputStreamReader(in, charset);
            return parseAndClose(reader, dataClass);
        } finally {
            // The finally block releases the stream even when Gson throws on malformed JSON; by
            // then the delegate has already closed the wrapping reader.
            in.close();
        }
    }


    @Override
    public Object parseAndClose(final InputStream in, final Charset charset, final Type dataType) throws IOException {
        if (in == null)
            return null;
        try {
            final InputStreamReader reader = new InputStreamReader(in, charset);
            return parseAndClose(reader, dataType);
        } finally {
            in.close();
        }
    }


    @Override
    public <T> T parseAndClose(final Reader reader, final Class<T> dataClass) throws IOException {
        if (reader == null)
            return null;
        try {
            return mGson.fromJson(reader, dataClass);
        } finally {
            reader.close();
        }
    }


    @Override
    public Object parseAndClose(final Reader reader, final Type dataType) throws IOException {
        if (reader == null)
            return null;
        try {
            return mGson.fromJson(reader, dataType);
        } finally {
            reader.close();
        }
    }
}

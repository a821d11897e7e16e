package com.selvito.api.content;

import com.google.api.client.http.AbstractHttpContent;
import com.google.api.client.http.HttpMediaType;
import com.google.api.client.util.Charsets;
import com.google.common.base.Preconditions;
import com.google.gson.Gson;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * HTTP content holding an object that subclasses write as JSON with {@link #mGson}. The media type
 * is {@code application/json; charset=UTF-8}.
 */
public abstract class GsonHttpContent extends AbstractHttpContent {

    @Nonnull
    protected final Gson mGson;

    @Nullable
    private Object mObject;

    /**
     * @param gson Gson object used to serialize the data into JSON
     */
    public GsonHttpContent(@Nonnull Gson gson) {
        super(new HttpMediaType("application/json").setCharsetParameter(Charsets.UTF_8));
        mGson = Preconditions.checkNotNull(gson);
    }

    @Nullable
    public Object getObject() {
        return mObject;
    }

    /**
     * @param object the object to send as JSON
     * @return this, for chaining
     */
    @Nonnull
    public GsonHttpContent setObject(@Nullable Object object) {
        mObject = object;
        return this;
    }
}

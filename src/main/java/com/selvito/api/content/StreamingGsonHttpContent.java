package com.selvito.api.content;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

/**
 * HTTP content that serializes its object to JSON with Gson directly into the output stream.
 * The length is unknown in advance.
 */
public class StreamingGsonHttpContent extends GsonHttpContent {

    /**
     * @param gson Gson object used to serialize the data into JSON
     */
    public StreamingGsonHttpContent(final Gson gson) {
        super(gson);
    }


    /**
     * -1 tells the HTTP client the length is unknown, so the JSON never has to be serialized
     * twice.
     */
    @Override
    public long getLength() throws IOException {
        return -1;
    }


    @Override
    public void writeTo(final OutputStream out) throws IOException {
        final Object object = getObject();
        // Closing the writer flushes the buffered JSON and also closes out.
        try (final OutputStreamWriter writer = new OutputStreamWriter(out, "UTF-8")) {
            mGson.toJson(object, writer);
        }
    }
}

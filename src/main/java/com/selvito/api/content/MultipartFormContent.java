/*
 * Builds a multipart/form-data request body from the parts in the order they were added. Every
 * part starts with the boundary line, followed by a Content-Disposition header with an escaped
 * name and optional filename. A Content-Type header follows only when the part's content reports a
 * type. After that come a blank line, the part's own bytes and CRLF. A closing boundary ends the
 * body. The boundary is fixed per instance, so writing the body twice gives the same bytes.
 */
package com.selvito.api.content;

import com.google.api.client.http.AbstractHttpContent;
import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpMediaType;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * {@code multipart/form-data} body (RFC 2388): every part is written with a
 * {@code Content-Disposition: form-data; name="..."} header (plus {@code filename} when set) and
 * the content type of its content.
 */
public class MultipartFormContent extends AbstractHttpContent {

    /**
     * Multipart framing requires CRLF line ends, not the platform line separator.
     */
    private static final String NEWLINE = "\r\n";
    private static final String TWO_DASHES = "--";
    private static final Charset ASCII = Charset.forName("US-ASCII");

    @Nonnull
    private final List<Part> mParts = Lists.newArrayList();
    @Nonnull
    private final String mBoundary;

    public MultipartFormContent() {
        // The boundary is "selvito_" plus the 32 hex digits of a random UUID, 40 characters in
        // all. It is random so it is unlikely to occur inside part data.
        this("selvito_" + UUID.randomUUID().toString().replace("-", ""));
    }

    private MultipartFormContent(@Nonnull String boundary) {
        // The boundary goes into the Content-Type parameter so the receiver knows where to split
        // the parts.
        super(new HttpMediaType("multipart/form-data").setParameter("boundary", boundary));
        mBoundary = boundary;
    }

    @Nonnull
    public MultipartFormContent addPart(@Nonnull Part part) {
        mParts.add(Preconditions.checkNotNull(part));
        return this;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        final Writer writer = new OutputStreamWriter(out, ASCII);
        for (Part part : mParts) {
            writer.write(TWO_DASHES);
            writer.write(mBoundary);
            writer.write(NEWLINE);
            writer.write("Content-Disposition: form-data; name=\"");
            writer.write(escape(part.mName));
            writer.write("\"");
            if (part.mFilename != null) {
                writer.write("; filename=\"");
                writer.write(escape(part.mFilename));
                writer.write("\"");
            }
            writer.write(NEWLINE);
            final String type = part.mContent.getType();
            if (type != null) {
                writer.write("Content-Type: ");
                writer.write(type);
                writer.write(NEWLINE);
            }
            writer.write(NEWLINE);
            // The header text must be pushed out of the writer before the raw part bytes go
            // straight to out. Without the flush, the headers would land after the content.
            writer.flush();
            part.mContent.writeTo(out);
            writer.write(NEWLINE);
        }
        // With no parts, the body consists only of this closing delimiter.
        writer.write(TWO_DASHES);
        writer.write(mBoundary);
        writer.write(TWO_DASHES);
        writer.write(NEWLINE);
        // The writer is flushed but not closed, because closing it would close out, which belongs
        // to the caller.
        writer.flush();
    }

    @Override
    public boolean retrySupported() {
        // The body can be rewritten only when every part's content can be written again.
        for (Part part : mParts) {
            if (!part.mContent.retrySupported()) {
                return false;
            }
        }
        return true;
    }

    @Nonnull
    private static String escape(@Nonnull String value) {
        // Backslashes are doubled first, so the backslashes added before quotes are not doubled
        // again. For example, a"b becomes a\"b.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * One form field: its name, content and optional file name.
     */
    public static class Part {
        @Nonnull
        private final String mName;
        @Nonnull
        private final HttpContent mContent;
        @Nullable
        private String mFilename;

        public Part(@Nonnull String name, @Nonnull HttpContent content) {
            mName = Preconditions.checkNotNull(name);
            mContent = Preconditions.checkNotNull(content);
        }

        @Nonnull
        public Part setFilename(@Nullable String filename) {
            mFilename = filename;
            return this;
        }
    }
}

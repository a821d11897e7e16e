/*
 * Video descriptor with a content type, an id and a URL. The no-argument constructor leaves all
 * three null and there are no setters, so only the three-argument constructor fills them.
 */
package com.selvito.api.model;

import net.sf.oval.constraint.NotNull;

public class VideoType {

    @NotNull
    private String contentType;
    @NotNull
    private String id;
    @NotNull
    private String url;

    public VideoType() {
    }

    public String getContentType() {
        return contentType;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public VideoType(String contentType, String id, String url) {
        this.contentType = contentType;
        this.id = id;
        this.url = url;
    }
}

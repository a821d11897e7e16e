/*
 * Lists partner stream guids read from the stream_ids key. hasStream checks membership with
 * equals, so a stream matches only on an exact guid.
 */
package com.selvito.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.sf.oval.constraint.AssertValid;
import net.sf.oval.constraint.NotNull;

public class ResponsePartners {

    @SerializedName("stream_ids")
    @NotNull
    @AssertValid
    public List<String> streamGuids;

    public boolean hasStream(String stream) {
        return streamGuids.contains(stream);
    }

}

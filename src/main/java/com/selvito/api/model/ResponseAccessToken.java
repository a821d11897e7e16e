/*
 * Response with one access token string, which OVal validation requires to be non-null.
 */
package com.selvito.api.model;

import net.sf.oval.constraint.NotNull;

public class ResponseAccessToken {
    @NotNull
    public String accessToken;
}

/*
 * Wraps one comment; OVal requires it present and valid.
 */
package com.selvito.api.model;

import net.sf.oval.constraint.AssertValid;
import net.sf.oval.constraint.NotNull;

public class ResponseComment {

    @AssertValid
    @NotNull
    public ResponseComments.PostType.CommentType comment;

}

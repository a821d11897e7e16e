/*
 * IOException that wraps an HTTP failure as its cause and takes no message of its own.
 */
package com.selvito.api.exceptions;

import java.io.IOException;

public class ForbiddenServerException extends IOException {
  private static final long serialVersionUID = 1L;

  public ForbiddenServerException(Throwable httpException) {
    super(httpException);
  }
}

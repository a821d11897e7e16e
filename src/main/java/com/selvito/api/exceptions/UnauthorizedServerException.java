/*
 * IOException built either around an HTTP failure cause or with neither a cause nor a message.
 */
package com.selvito.api.exceptions;

import java.io.IOException;

public class UnauthorizedServerException extends IOException {
  private static final long serialVersionUID = 1L;

  public UnauthorizedServerException(Throwable httpException) {
    super(httpException);
  }

  public UnauthorizedServerException() {
    super();
  }
}

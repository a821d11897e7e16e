/*
 * IOException that wraps an HTTP failure as its cause, with no separate message argument.
 */
package com.selvito.api.exceptions;

import java.io.IOException;

public class NotFoundServerException extends IOException {
  private static final long serialVersionUID = 1L;

  public NotFoundServerException(Throwable httpException) {
    super(httpException);
  }
}

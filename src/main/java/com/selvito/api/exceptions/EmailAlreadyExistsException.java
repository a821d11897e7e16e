/*
 * IOException tied to the server error code held in ERROR, carrying both a message and a cause.
 */
package com.selvito.api.exceptions;

import java.io.IOException;

public class EmailAlreadyExistsException extends IOException {
  private static final long serialVersionUID = 1L;

  public static final String ERROR = "existing_email";

  public EmailAlreadyExistsException(String detailMessage, Throwable throwable) {
    super(detailMessage, throwable);
  }
}

/*
 * General server IOException built from a message and cause; NOT_KNOWN_ERRROR is a public
 * error-code string constant.
 */
package com.selvito.api.exceptions;

import java.io.IOException;

public class ServerException extends IOException {
  private static final long serialVersionUID = 1L;

  public static final String NOT_KNOWN_ERRROR = "not_known";

  public ServerException(String detailMessage, Throwable throwable) {
    super(detailMessage, throwable);
  }
}

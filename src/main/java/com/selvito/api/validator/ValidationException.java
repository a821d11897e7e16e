/*
 * A checked IOException subtype that carries only a detail message.
 */
package com.selvito.api.validator;

import java.io.IOException;

public class ValidationException extends IOException {

  public ValidationException(String detailMessage) {
    super(detailMessage);
  }
}

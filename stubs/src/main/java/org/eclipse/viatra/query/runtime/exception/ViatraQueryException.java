// Replacement for the query library: the library's exception, written for this project from its
// callers.
package org.eclipse.viatra.query.runtime.exception;

public class ViatraQueryException extends RuntimeException {
  private static final long serialVersionUID = 1L;

  public ViatraQueryException(String message, Throwable cause) {
    super(message, cause);
  }
}

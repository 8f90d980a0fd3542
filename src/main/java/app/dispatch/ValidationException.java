/*
 * Unchecked exception carrying only a message; existing IllegalArgumentException catch blocks also
 * catch it.
 */
package app.dispatch;

public final class ValidationException extends IllegalArgumentException {
  public ValidationException(String message) {
    super(message);
  }
}

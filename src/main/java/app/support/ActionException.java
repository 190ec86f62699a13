/*
 * Checked exception that carries a message and, optionally, the underlying cause.
 */
package app.support;

public final class ActionException extends Exception {

    public ActionException(String message) {
        super(message);
    }

    public ActionException(String message, Throwable cause) {
        super(message, cause);
    }
}

/*
 * Lifecycle states of a request, including waiting for a size and the end states complete, failed
 * and cleared.
 */
package app.status;

public enum RequestStatus {
    PENDING,
    RUNNING,
    WAITING_FOR_SIZE,
    COMPLETE,
    FAILED,
    CLEARED,
}

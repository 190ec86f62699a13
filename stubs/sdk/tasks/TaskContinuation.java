// Stand-in for the Google Play services (not served) Task continuation: makes the next result from
// a finished task.
package tasks;

public interface TaskContinuation {
    Object retryOnError(AuthTask task);
}

package tasks;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): runs after a task, and answers the task the chain goes on with. */
public interface TaskContinuation {
    Object retryOnError(AuthTask task);
}

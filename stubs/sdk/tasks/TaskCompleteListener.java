package tasks;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): told when a task completes. */
public interface TaskCompleteListener {
    void onComplete(AuthTask task);
}

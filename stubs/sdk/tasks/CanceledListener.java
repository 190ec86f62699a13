package tasks;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): told that a task was cancelled. */
public interface CanceledListener {
    void onCanceled();
}

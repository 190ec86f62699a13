package tasks;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): told that a task succeeded. */
public interface SuccessListener {
    void onSuccess(Object result);
}

package tasks;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): runs after a task and answers the next result. */
public interface Continuation {
    Object then(AuthTask task);
}

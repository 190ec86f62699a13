package tasks;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): completes its task. */
public class TaskCompletion {
    public final AuthTask task = new AuthTask();

    public void setResult(Object result) {
        task.setResult(result);
    }
}

// Stand-in for the Google Play services (not served) Task completion source: the task it
// completes.
package tasks;

public class TaskCompletion {
    public final AuthTask task = new AuthTask();
}

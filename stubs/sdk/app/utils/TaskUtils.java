// Stand-in for the merged Google Play services Tasks helper: kind tells the merged roles apart;
// failedTask gives a task already failed with the exception.
package app.utils;

import tasks.AuthTask;

public class TaskUtils {
    public final int kind;

    public TaskUtils(int kind) {
        this.kind = kind;
    }

    public static AuthTask failedTask(Exception exception) {
        AuthTask task = new AuthTask();
        task.exception = exception;
        task.complete = true;
        return task;
    }
}

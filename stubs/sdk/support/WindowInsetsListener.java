// Stand-in for the merged Firebase Cloud Messaging task continuations; kind tells them apart, and
// each passes the finished task's result on.
package support;

import tasks.AuthTask;
import tasks.TaskContinuation;

public class WindowInsetsListener implements TaskContinuation {
    public final int kind;

    public WindowInsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public Object retryOnError(AuthTask task) {
        return task.getResult();
    }
}

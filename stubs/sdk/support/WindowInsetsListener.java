package support;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (platform info) which value an extractor reads. */
public class WindowInsetsListener implements tasks.TaskContinuation {
    public final int kind;

    public WindowInsetsListener(int kind) {
        this.kind = kind;
    }

    /** As the continuation of a started service request, it passes the task's result on. */
    @Override
    public Object retryOnError(tasks.AuthTask task) {
        return task.getResult();
    }
}

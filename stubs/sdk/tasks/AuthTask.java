package tasks;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): a task with a result, an exception or a cancel. */
public class AuthTask {
    public boolean canceled;
    private boolean complete;
    private Object result;
    private Exception exception;

    public void setResult(Object result) {
        this.result = result;
        complete = true;
    }

    public void setException(Exception exception) {
        this.exception = exception;
        complete = true;
    }

    public boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public Object getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    /** A task that completes on executor with what continuation makes of this one. */
    public AuthTask continueWith(java.util.concurrent.Executor executor, TaskContinuation continuation) {
        AuthTask next = new AuthTask();
        executor.execute(() -> {
            try {
                next.setResult(continuation.retryOnError(this));
            } catch (RuntimeException e) {
                next.setException(e);
            }
        });
        return next;
    }
}

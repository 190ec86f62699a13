// Stand-in for the Google Play services (not served) Task: a result or an exception, set once.
package tasks;

import java.util.concurrent.Executor;

public class AuthTask {
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    public Object getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public void setException(Exception exception) {
        this.exception = exception;
        this.complete = true;
    }

    public Exception getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    /** A task that completes on executor with what continuation makes of this one. */
    public AuthTask continueWith(Executor executor, TaskContinuation continuation) {
        AuthTask next = new AuthTask();
        executor.execute(() -> {
            try {
                next.result = continuation.retryOnError(this);
            } catch (RuntimeException e) {
                next.exception = e;
            }
            next.complete = true;
        });
        return next;
    }
}

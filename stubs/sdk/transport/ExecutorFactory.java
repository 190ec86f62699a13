package transport;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (transport) makes the runtime's executor. */
public final class ExecutorFactory {
    public static final ExecutorFactory INSTANCE = new ExecutorFactory();

    private ExecutorFactory() {
    }

    public Executor create() {
        return Executors.newSingleThreadExecutor();
    }
}

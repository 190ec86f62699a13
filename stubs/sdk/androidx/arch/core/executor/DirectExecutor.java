// Stand-in for the merged executor lambdas of the Firebase/AndroidX task code; kind tells them
// apart, and each runs its work on the calling thread.
package androidx.arch.core.executor;

import java.util.concurrent.Executor;

public class DirectExecutor implements Executor {
    public final int kind;

    public DirectExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}

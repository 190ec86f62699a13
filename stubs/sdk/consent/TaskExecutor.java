// Stand-in for the UMP consent SDK (not served) holder of the executor its tasks run on.
package consent;

import java.util.concurrent.Executor;

public class TaskExecutor {
    public Executor executor;
}

package scope;

import coroutine.JobStates;

/** Stand-in for a Kotlin stdlib / coroutines internal (renamed in the tree; the served library keeps it internal): a scoped coroutine; tryComplete makes a state final once, and answers PENDING_STATE after that. */
public class ScopedTask {
    private Object state = JobStates.PENDING_STATE;

    public synchronized Object tryComplete(Object proposed) {
        if (state != JobStates.PENDING_STATE) {
            return JobStates.PENDING_STATE;
        }
        state = proposed;
        return proposed;
    }
}

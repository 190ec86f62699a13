package app.adapter;

import androidx.collection.ArrayMap;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (messaging) the pending service requests by key. */
public class ServiceRequests {
    public final ArrayMap<String, Object> requests = new ArrayMap<>();

    /**
     * Starts the intent's service: the task's result is -1 when it started, 404 when no such
     * service exists, and 402 when the platform refused a background start.
     */
    public static tasks.AuthTask start(android.content.Context context, android.content.Intent intent, boolean highPriority) {
        tasks.AuthTask task = new tasks.AuthTask();
        try {
            task.setResult(context.startService(intent) != null ? -1 : 404);
        } catch (IllegalStateException e) {
            task.setResult(402);
        }
        return task;
    }
}

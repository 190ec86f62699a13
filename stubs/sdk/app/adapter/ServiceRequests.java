// Stand-in for the Firebase Cloud Messaging (not served) service starter: starts the intent's
// service and answers -1 when it started, 404 when no such service exists, and 402 when the
// platform refused a background start.
package app.adapter;

import android.content.Context;
import android.content.Intent;

import tasks.AuthTask;

public class ServiceRequests {
    public static AuthTask start(Context context, Intent intent, boolean highPriority) {
        AuthTask task = new AuthTask();
        try {
            task.result = context.startService(intent) != null ? -1 : 404;
        } catch (IllegalStateException e) {
            task.result = 402;
        }
        task.complete = true;
        return task;
    }
}

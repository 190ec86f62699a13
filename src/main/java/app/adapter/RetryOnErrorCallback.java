/*
 * Continues a service task: on a supported platform a result of 402 starts the request again with
 * the stored context, intent and priority flag, and any other result passes the task through.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;

import platform.PlatformCheck;
import support.WindowInsetsListener;
import tasks.AuthTask;
import tasks.TaskContinuation;

public final class RetryOnErrorCallback implements TaskContinuation {
    public final Context context;
    public final Intent intent;
    public final boolean highPriority;

    public RetryOnErrorCallback(Context context, Intent intent, boolean highPriority) {
        this.context = context;
        this.intent = intent;
        this.highPriority = highPriority;
    }

    @Override
    public final Object retryOnError(AuthTask authTask) {
        // On an unsupported platform the result is never read, and the task passes through
        // unchanged.
        if (!PlatformCheck.isSupported()) {
            return authTask;
        }
        // A 402 result starts the request again instead of passing the task on.
        return ((Integer) authTask.getResult()).intValue() == 402 ? ServiceRequests.start(this.context, this.intent, this.highPriority).continueWith(new androidx.arch.core.executor.DirectExecutor(2), new WindowInsetsListener(1)) : authTask;
    }
}

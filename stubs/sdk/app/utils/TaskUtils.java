package app.utils;

import android.text.TextUtils;

import tasks.AuthTask;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): string and task helpers. */
public final class TaskUtils {
    private TaskUtils() {
    }

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    public static AuthTask failedTask(Exception exception) {
        AuthTask task = new AuthTask();
        task.setException(exception);
        return task;
    }

    /** Kind of the merged instance (the App Set ID API definition builds one). */
    public int kind;

    public TaskUtils(int kind) {
        this.kind = kind;
    }
}

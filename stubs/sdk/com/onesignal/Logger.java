// Stand-in for the OneSignal SDK (not served) log call: writes the message to logcat when level
// is within OneSignal.logCatLevel.
package com.onesignal;

import android.util.Log;

public class Logger {
    public static void log(OneSignal.LOG_LEVEL level, String message, Throwable error) {
        if (level != OneSignal.LOG_LEVEL.NONE && level.compareTo(OneSignal.logCatLevel) <= 0) {
            Log.println(level.compareTo(OneSignal.LOG_LEVEL.ERROR) <= 0 ? Log.ERROR : Log.INFO, "OneSignal",
                    error == null ? message : message + "\n" + Log.getStackTraceString(error));
        }
    }
}

// Stand-in for the OneSignal SDK (not served) in-app-message log helpers.
package com.onesignal;

public class InAppMessageLogger {
    public static void logDebug(String message) {
        Logger.log(OneSignal.LOG_LEVEL.DEBUG, message, null);
    }

    public static void logError(String message) {
        Logger.log(OneSignal.LOG_LEVEL.ERROR, message, null);
    }
}

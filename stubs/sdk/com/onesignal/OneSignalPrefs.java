package com.onesignal;

import android.content.Context;

/** Stand-in for a OneSignal internal (not served by any registry; R8-renamed in the tree): the SDK's preferences: the file name and string reads. */
public final class OneSignalPrefs {
    public static final String PREFS_ONESIGNAL = "OneSignal";

    private OneSignalPrefs() {
    }

    public static String getString(String prefsName, String key, String defValue) {
        Context context = OneSignal.appContext;
        return context == null ? defValue : context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defValue);
    }
}

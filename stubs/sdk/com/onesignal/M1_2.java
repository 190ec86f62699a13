package com.onesignal;

import android.content.Context;

/** Stand-in for a OneSignal internal (not served by any registry; R8-renamed in the tree): the SDK's preferences: the file name (a) and string reads (e). */
public final class M1_2 {
    public static final String a = "OneSignal";

    private M1_2() {
    }

    public static String e(String prefsName, String key, String defValue) {
        Context context = OneSignal.appContext;
        return context == null ? defValue : context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defValue);
    }
}

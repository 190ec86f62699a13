package util;

import android.content.Context;

import com.google.android.gms.internal.ads.AppSetIdInfo;

import ir.tapsell.plus.model.SdkConfigurationModel;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): class presence checks, the App Set ID look-up (no Google Play services here: the id stays unknown), and the SDK's remote configuration (none is fetched here: null). */
public final class ClassUtils {
    private ClassUtils() {
    }

    public static boolean isClassAvailable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static SdkConfigurationModel getConfiguration() {
        return null;
    }

    public static AppSetIdInfo getAppSetIdInfo(Context context) {
        return new AppSetIdInfo(null, 0);
    }
}

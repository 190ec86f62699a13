// Stand-in for the Firebase Cloud Messaging (not served) platform check: true from Android 8
// (API 26), where background service starts can be refused.
package platform;

import android.os.Build;

public class PlatformCheck {
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 26;
    }
}

/*
 * Static helpers: an empty no-op, letting an activity show over the lock screen, and building a
 * DelegateLastClassLoader that searches path before asking parent.
 */
package app.support;

import android.app.Activity;

import dalvik.system.DelegateLastClassLoader;

public abstract class ActivityUtils {
    public static void doNothing() {

    }
    public static void enableShowWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }
    public static DelegateLastClassLoader createClassLoader(ClassLoader parent, String path) {
        return new DelegateLastClassLoader(path, parent);
    }
}

// Stand-in for the OneSignal SDK (not served) PersistableBundle accessor: reads the restoring flag
// (false when absent).
package com.onesignal;

import android.os.PersistableBundle;

public class PersistableBundleCompat {
    public static final PersistableBundleCompat instance = new PersistableBundleCompat();

    public boolean getIsRestoring(PersistableBundle bundle) {
        return bundle.getBoolean("is_restoring", false);
    }
}

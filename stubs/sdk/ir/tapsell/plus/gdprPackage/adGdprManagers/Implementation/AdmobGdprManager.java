package ir.tapsell.plus.gdprPackage.adGdprManagers.Implementation;

import android.content.Context;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): hands the user's consent to AdMob; the AdMob stand-in takes no consent, so c does nothing. */
public class AdmobGdprManager {
    public static void c(AdmobGdprManager manager, Context context) {
    }

    /** Passes consent data to AdMob; like c, nothing to do with the AdMob stand-in. */
    public static void a(Object data) {
    }
}

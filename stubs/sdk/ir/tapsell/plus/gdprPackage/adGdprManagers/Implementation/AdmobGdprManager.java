// Stand-in for the Tapsell Plus AdMob GDPR manager (ad SDK, not served): keeps the consent data it
// is handed for AdMob.
package ir.tapsell.plus.gdprPackage.adGdprManagers.Implementation;

public class AdmobGdprManager {
    public static Object consentData;

    public static void a(Object data) {
        consentData = data;
    }
}

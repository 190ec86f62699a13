/*
 * Runnable that fetches one device identifier off the calling thread and saves it to
 * TapsellPlusPreferences, where DataProvider reads it back. The mode given at construction picks
 * which identifier. Failures and empty ids are dropped silently and leave preferences unchanged,
 * so a later collect can try again.
 */
package app.datacollect;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.AppSetIdInfo;

import app.support.AdvertisingIdInfo;

import ir.tapsell.plus.TapsellPlusPreferences;

import app.utils.TaskUtils;
import logging.TapsellPlusLog;
import util.ClassUtils;

public final class InfoFetchTask implements Runnable {

    public final Context context;
    public final int mode;

    public InfoFetchTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    public final void run() {
        String str;

        // Mode 0 stores the advertising id, any other mode the app set id.
        switch (this.mode) {
            case 0:
                try {
                    AdvertisingIdInfo androidIdInfo = TapsellPlusLog.getAdvertisingIdInfo(this.context);
                    // The limit-ad-tracking flag is saved only together with a non-empty id.
                    if(!TaskUtils.isEmpty(androidIdInfo.id))
                    {
                        TapsellPlusPreferences.getInstance().putString("advertising-client-id", androidIdInfo.id);
                        SharedPreferences.Editor editor = TapsellPlusPreferences.getInstance().getPreferences().edit();
                        editor.putBoolean("limit-ad-tracking-enabled", androidIdInfo.limitAdTracking);
                        editor.apply();
                    }
                } catch (Throwable th) {
                }
                break;
            default:
                AppSetIdInfo appSetIdInfo;
                try {
                    appSetIdInfo = ClassUtils.getAppSetIdInfo(this.context);
                } catch (Exception e) {
                    // A failed lookup stores nothing.
                    return;
                }
                str = appSetIdInfo.id;
                try {
                    if(TaskUtils.isEmpty(str))
                        return;
                    TapsellPlusPreferences.getInstance().putString("app-set-id", str);
                    SharedPreferences.Editor editor = TapsellPlusPreferences.getInstance().getPreferences().edit();
                    // The scope is saved after the id, under the key that
                    // DataProvider.getAppSetInfo reads.
                    editor.putInt("app-set-scope", appSetIdInfo.scope);
                    editor.apply();
                } catch (Exception e) {
                }
                break;
        }
    }
}

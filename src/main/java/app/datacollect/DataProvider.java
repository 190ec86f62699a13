/*
 * Process-wide holder for the device and app data sent with ad requests. getInstance lazily
 * creates one instance. collect fills in the android id, app version, operator name and network
 * type on the calling thread. For the advertising id and app set id, when none is stored yet,
 * collect starts background InfoFetchTask threads that save them to preferences. getAppSetInfo
 * later reads the app set id back from those preferences. userInfo is never created here, so it
 * must be set before collect runs.
 */
package app.datacollect;

import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.ads.AppSetIdInfo;

import ir.tapsell.plus.TapsellPlusPreferences;
import ir.tapsell.plus.model.AdNetworksInfo;
import ir.tapsell.plus.model.UserInfoBody;

import app.utils.TaskUtils;
import logging.TapsellPlusLog;
import signin.ComponentHolder;

public final class DataProvider {

    public static volatile DataProvider instance;
    public UserInfoBody userInfo;
    public int networkType;
    public String networkOperatorName;
    public String advertisingId;
    public String installSource;
    public String appSetId;
    public String appSetScope;
    public AppSetIdInfo appSetInfo;
    public AdNetworksInfo adNetworksInfo;
    // The waterfall request's app id and user id, read from preferences on first use.
    public String appId, userId;
    public String appVersion;

    /**
     * Uses getInstallSourceInfo on Android R and later and getInstallerPackageName before that.
     * Any exception, such as an unknown package name, yields null.
     */
    public static String getInstallerPackage(Context context){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                InstallSourceInfo source = context.getPackageManager().getInstallSourceInfo(context.getPackageName());
                return source.getInstallingPackageName();

            } else {
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                return installerPackageName;
            }
        }catch (Exception e){

        }
        return null;
    }
    /**
     * The version sent with a waterfall request: the app's version name, of kind 1 (app).
     */
    public ComponentHolder getVersionInfo() {
        return new ComponentHolder(appVersion, 1);
    }

    public static DataProvider getInstance() {
        // The volatile field and the second null check inside the lock mean racing threads create
        // only one instance. adNetworksInfo is set before the instance is published.
        if (instance == null) {
            synchronized (DataProvider.class) {
                if (instance == null) {
                    TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("DataProvider"), "make instance", null);
                    DataProvider dataProvider = new DataProvider();
                    dataProvider.adNetworksInfo = new AdNetworksInfo();
                    instance = dataProvider;
                }
            }
        }
        return instance;
    }

    public AppSetIdInfo getAppSetInfo() {
        // Rebuilds from preferences while no id is cached, so an id saved later by InfoFetchTask
        // is picked up on a later call. With nothing stored, the result has a null id and scope 0.
        if (appSetInfo == null || TaskUtils.isEmpty(appSetInfo.id)) {
            String appSetId = TapsellPlusPreferences.getInstance().getPreferences().getString("app-set-id", null);
            int appSetScope = TapsellPlusPreferences.getInstance().getPreferences().getInt("app-set-scope", 0);

            appSetInfo = new AppSetIdInfo(appSetId, appSetScope);
        }
        return appSetInfo;
    }

    public void collect(Context context) {
        // userInfo must already be non-null, or this line throws.
        userInfo.androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        try {
            // On NameNotFoundException, appVersion keeps its previous value.
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }


        // Each fetch starts its own new thread only while its value is absent. Repeated collect
        // calls can therefore start more threads until a first fetch saves a value.
        if (TaskUtils.isEmpty(TapsellPlusPreferences.getInstance().getString("advertising-client-id"))) {
            InfoFetchTask task = new InfoFetchTask(context, 0);
            new Thread(task).start();
        }
        if (TaskUtils.isEmpty(TapsellPlusPreferences.getInstance().getPreferences().getString("app-set-id", null))) {
            InfoFetchTask task = new InfoFetchTask(context, 1);
            new Thread(task).start();
        }

        networkOperatorName = ((TelephonyManager) context.getSystemService("phone")).getNetworkOperatorName();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        // Without READ_PHONE_STATE the type is 0. API N and later use getDataNetworkType; older
        // versions use getNetworkType.
        this.networkType = ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED
                ? 0
                : Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? telephonyManager.getDataNetworkType()
                    : telephonyManager.getNetworkType();
    }
}

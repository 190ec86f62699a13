/*
 * Serves as the application object, reachable from anywhere through a static instance. It holds
 * process-wide user and app settings as public strings and one Volley request queue. instance is
 * set in onCreate, and addToRequestQueue builds the queue on its first call and sends every
 * request to that queue.
 */
package com.obrotix.appstore.app;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class AppController extends Application {

    /**
     * Null until onCreate runs; Android creates the Application before any activity.
     */
    public static AppController instance;


    /**
     * These fields start null and are only filled and read by other classes; nothing here checks
     * or saves them.
     */
    public String userId;
    public String userEmail;
    public String userFirstName;
    public String userLastName;
    public String userMobile;
    public String userImage;
    public String userRoleId;
    public String walletCredit;
    public String appName;
    public String appDescription;
    public String websiteUrl;
    public String emailAddress;
    public String pageTerms;
    public String pagePrivacy;
    public String pageAbout;
    public String pageAdvertisement;
    public String maintenanceText;
    public String maintenanceAndroid;
    public String showAdvertising;
    public String switchLanguage;
    public String interstitialAdUnitId;
    public String interstitialAdStatus;
    public String bannerAdUnitId;
    public String bannerAdStatus;
    public String tapsellInterstitialVideo;
    public String tapsellInterstitialVideoStatus;
    public String tapsellRewardedVideo;
    public String tapsellRewardedVideoStatus;
    public String tapsellStandardBanner;
    public String tapsellStandardBannerStatus;


    /**
     * Stays null until the first addToRequestQueue call creates it.
     */
    public RequestQueue requestQueue;

    /**
     * Returns whatever onCreate stored, or null if it has not yet run.
     */
    public static synchronized AppController getInstance() {
        return instance;
    }



    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
    }



    public final void addToRequestQueue(Request<?> request) {
        if (this.requestQueue == null) {
            // Build the queue lazily and (re)start its workers.
            BasicNetwork network = new BasicNetwork(new HurlStack());
            // The disk cache sits in a "volley" folder inside the app's cache directory, which the
            // system may clear when storage runs low.
            File cacheSource = new File(getApplicationContext().getCacheDir(), "volley");
            RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(cacheSource), network);
            // start() launches the cache and network dispatcher threads; without it, added
            // requests would wait in the queue and never run.
            requestQueue.start();
            this.requestQueue = requestQueue;
        }
        // The queue tracks and numbers the request before routing it to the cache or network queue.
        this.requestQueue.add(request);
    }
}

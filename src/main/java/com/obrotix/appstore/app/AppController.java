package com.obrotix.appstore.app;

import android.app.Application;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class AppController extends Application {

    /**
     * Set in onCreate. getInstance returns null until the Application has been created.
     */
    public static AppController instance;


    public String configValue1;
    public String configValue2;
    public String configValue3;
    public String configValue4;
    public String configValue5;
    public String configValue6;
    public String configValue7;
    public String configValue8;
    public String configValue9;
    public String configValue10;
    public String configValue11;
    public String configValue12;
    public String configValue13;
    public String configValue14;
    public String configValue15;
    public String configValue16;
    public String configValue17;
    public String configValue18;
    public String configValue19;
    public String configValue20;
    public String configValue21;
    public String configValue22;
    public String configValue23;
    public String configValue24;
    public String configValue25;
    public String configValue26;
    public String configValue27;
    public String configValue28;
    public String configValue29;
    public String configValue30;
    public String configValue31;


    public RequestQueue requestQueue;

    public static synchronized AppController getInstance() {
        return instance;
    }



    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
    }



    /**
     * Builds the shared queue on first use, then registers the request and routes it to the cache
     * or network queue.
     */
    public final void addToRequestQueue(Request<?> request) {
        if (this.requestQueue == null) {
            // Build the queue lazily and (re)start its workers.
            Context applicationContext = getApplicationContext();

            BasicNetwork network = new BasicNetwork(new HurlStack());
            Context appContext = applicationContext.getApplicationContext();

            File cacheSource = new File(appContext.getCacheDir(), "volley");
            RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(cacheSource), network);
            // Workers already on the new queue are stopped before fresh ones start, so no earlier
            // worker runs alongside the new ones.
            requestQueue.start();
            this.requestQueue = requestQueue;
        }
        // The queue tracks and numbers the request before routing it to the cache or network queue.
        this.requestQueue.add(request);
    }
}

package com.obrotix.appstore.app;

import util.SizeLimitedPool;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.internal.ads.A3;
import com.google.android.gms.internal.measurement.X1_2;

import http.CacheWorker;
import http.NetworkWorker;
import http.RequestQueue;

import api.ApiJsonRequest;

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
    public final void addToRequestQueue(ApiJsonRequest request) {
        if (this.requestQueue == null) {
            // Build the queue lazily and (re)start its workers.
            Context applicationContext = getApplicationContext();

            X1_2 network = new X1_2(new SizeLimitedPool(29));
            Context appContext = applicationContext.getApplicationContext();

            X1_2 cacheSource = new X1_2(appContext, 16);
            RequestQueue requestQueue = new RequestQueue(new A3(cacheSource), network);
            CacheWorker cacheWorker = requestQueue.cacheWorker;
            // Workers already on the new queue are stopped before fresh ones start, so no earlier
            // worker runs alongside the new ones.
            if (cacheWorker != null) {
                cacheWorker.quit();
            }
            NetworkWorker[] networkWorkers = requestQueue.networkWorkers;
            int index = 0;
            for (NetworkWorker worker : networkWorkers) {
                if (worker != null) {
                    worker.quit = true;
                    worker.interrupt();
                }
            }
            (requestQueue.cacheWorker = new CacheWorker(requestQueue.cacheQueue, requestQueue.networkQueue, requestQueue.cache, requestQueue.delivery)).start();
            // One network worker starts per slot in networkWorkers, so that array's length fixes
            // the thread count.
            for (; index < requestQueue.networkWorkers.length; index++) {
                NetworkWorker worker = new NetworkWorker(requestQueue.networkQueue, requestQueue.network, requestQueue.cache, requestQueue.delivery);
                requestQueue.networkWorkers[index] = worker;
                worker.start();
            }
            this.requestQueue = requestQueue;
        }
        RequestQueue queue = this.requestQueue;
        request.requestQueue = queue;
        // currentRequests is guarded by its own monitor. Any other access must lock it too.
        synchronized (queue.currentRequests) {
            queue.currentRequests.add(request);
        }
        // The request is tracked and numbered before it is queued, so a worker never takes a
        // request that lacks its queue reference or sequence.
        request.sequence = queue.sequenceGenerator.incrementAndGet();
        request.addMarker("add-to-queue");
        queue.onRequestQueued();
        // Requests that skip the cache go straight to the network queue.
        if (!request.shouldCache) {
            queue.networkQueue.add(request);
        } else {
            queue.cacheQueue.add(request);
        }
    }
}

/*
 * Runs one of several deferred actions chosen by kind, using target, argument and extra as untyped
 * slots that each branch casts to the types it needs. The actions are: finishing an
 * intent-handling task, running a queued request job, scheduling a transport event into the SQLite
 * store, and binding an AdMob native ad or standard banner. The rest report unsupported or
 * uninitialized ad networks, start Mintegral initialization, or load a Mintegral banner. Which
 * constructor builds an instance decides which slots, and whether callback, are filled, so kind
 * and constructor must match.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.adapter.AdMobAdResponse;
import app.ads.adapter.AdMobNativeBannerLoader;
import app.ads.adapter.AdMobStandardBannerLoader;
import app.appset.AdNetworkCallback;
import app.dispatch.TaskDispatcher;
import app.executor.ViewUtils;
import app.ui.WebServices;
import app.waterfall.ZoneRequestListener;
import backend.Backend;
import mintegral.adapter.MintegralAdapter;
import mintegral.adapter.MintegralStandardBanner;
import network.AdErrorResult;
import network.AdNetwork;
import persistence.SqliteEventStore;
import remote.RemoteBackend;
import requests.RequestRegistry;
import sync.SyncGuard;
import tasks.TaskCompletion;
import transport.Event;
import transport.TransportCallback;
import transport.TransportContext;
import util.ClassUtils;

import ir.tapsell.plus.AdHolder;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.ZoneModel;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkNativeShowParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;
import ir.tapsell.sdk.nativeads.views.RateStarView;

import java.util.logging.Logger;

public final class DeferredTask implements Runnable {
    // Selects which of the deferred actions run() performs.
    public final int kind;
    /**
     * Meaning depends on kind: the dispatcher, service, registry, loader, network or context the
     * action works on; for kind 7 it holds the AdNetworkEnum instead.
     */
    public final Object target;
    /**
     * Per-kind input such as the Intent, request job, show parameters, listener or zone id; run()
     * casts it, so a mismatched type fails with ClassCastException only when the task runs.
     */
    public final Object argument;
    /**
     * Per-kind extra value: the completion, pending key, Event, ad response, zone, zone id or
     * Mintegral string; for kind 7 it is the callback that receives the error.
     */
    public final Object extra;
    // Told the outcome of a kind 2 task: null once the event is stored, else the error.
    public TransportCallback callback;

    /**
     * Builds a kind 2 task; this is the only constructor that sets callback, so kind 2 needs it,
     * because the other constructors leave callback null and kind 2 calls onSchedule on it.
     */
    public DeferredTask(TaskDispatcher taskDispatcher, TransportContext transportContext, TransportCallback transportCallback, Event event) {
        this.kind = 2;
        this.target = taskDispatcher;
        this.argument = transportContext;
        this.extra = event;
        this.callback = transportCallback;
    }

    @Override
    public final void run() {
        // Any kind outside 0 to 8 falls to the default branch, which loads a Mintegral banner;
        // kind 9 is one example.
        switch (this.kind) {
            case 0:
                Intent intent = (Intent) this.argument;
                TaskCompletion completion = (TaskCompletion) this.extra;
                IntentHandlerService intentHandlerService = (IntentHandlerService) this.target;
                // getClass() on the cast target throws NullPointerException for a null service
                // before the intent is handled; kinds 1 to 4 use the same check on their targets.
                intentHandlerService.getClass();
                try {
                    intentHandlerService.handle(intent);
                    return;
                } finally {
                    completion.setResult(null);
                }
            case 1:
                RequestRegistry requestRegistry = (RequestRegistry) this.target;
                requestRegistry.getClass();
                ((ir.tapsell.plus.RequestJob) this.argument).run();
                requestRegistry.pending.remove((String) this.extra);
                return;
            case 2:
                // An unregistered backend logs a warning, and the event is dropped without being
                // stored. That error, or any other exception, is logged and handed to the callback.
                TransportContext transportContext = (TransportContext) this.argument;
                String backendName = transportContext.backendName;
                Event event = (Event) this.extra;
                TaskDispatcher taskDispatcher = (TaskDispatcher) this.target;
                taskDispatcher.getClass();
                Logger logger = TaskDispatcher.logger;
                try {
                    // Looks up the backend by the context's backend name; a name with no entry in
                    // the pool gives null and takes the branch below.
                    Backend backend = taskDispatcher.pool.get(backendName);
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        callback.onSchedule(new IllegalArgumentException(message));
                        return;
                    }
                    // The event that gets stored is the backend-decorated one, not the original; a
                    // backend that is not a RemoteBackend raises ClassCastException, which the
                    // catch below logs and reports.
                    Event decoratedEvent = ((RemoteBackend) backend).decorate(event);
                    SyncGuard syncGuard = taskDispatcher.callbacks;
                    PersistTask persistTask = new PersistTask(taskDispatcher, 1, transportContext, decoratedEvent);
                    ((SqliteEventStore) syncGuard).runCriticalSection(persistTask);
                    callback.onSchedule(null);
                    return;
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.onSchedule(e);
                    return;
                }
            case 3:
                AdMobNativeBannerLoader adMobNativeBannerLoader = (AdMobNativeBannerLoader) this.target;
                adMobNativeBannerLoader.getClass();
                AdNetworkNativeShowParams adNetworkNativeShowParams = (AdNetworkNativeShowParams) this.argument;
                AdHolder adHolder = adNetworkNativeShowParams.getAdHolder();
                NativeAd nativeAd = ((AdMobAdResponse) this.extra).nativeAd;
                ir.tapsell.plus.NativeAdViewManager nativeManager = adHolder.nativeManager;
                // The layout is inflated with no parent and attachToRoot false, so the detached
                // root view itself is returned and kept as field a.
                LayoutInflater layoutInflater = nativeManager.inflater;
                int layoutId = nativeManager.layoutId;
                ir.tapsell.plus.NativeAdViewIds viewIds = nativeManager.viewIds;
                ir.tapsell.plus.NativeAdViewHolder viewHolder = new ir.tapsell.plus.NativeAdViewHolder();
                // Each later holder field is a child found by an id from viewIds; findViewById
                // gives null for an id missing from the layout, and the checks below accept null
                // for those fields.
                viewHolder.b = (viewHolder.a = layoutInflater.inflate(layoutId, null, false)).findViewById(viewIds.h);
                viewHolder.c = viewHolder.a.findViewById(viewIds.f);
                viewHolder.d = viewHolder.a.findViewById(viewIds.a);
                viewHolder.e = (ImageView) viewHolder.a.findViewById(viewIds.e);
                viewHolder.f = (ImageView) viewHolder.a.findViewById(viewIds.c);
                // The MediaView is looked up and cast only when the Google Mobile Ads class is
                // present, so g stays null otherwise.
                if (ClassUtils.isClassAvailable("com.google.android.gms.ads.MobileAds")) {
                    viewHolder.g = (MediaView) viewHolder.a.findViewById(viewIds.d);
                }
                viewHolder.h = viewHolder.a.findViewById(viewIds.b);
                viewHolder.i = viewHolder.a.findViewById(viewIds.g);
                viewHolder.j = viewHolder.a.findViewById(viewIds.i);
                // Asset views are registered with the NativeAdView only when the SDK is present
                // and the root is one; each null view is skipped.
                if (ClassUtils.isClassAvailable("com.google.android.gms.ads.MobileAds") && (viewHolder.a instanceof NativeAdView)) {
                    NativeAdView nativeAdView = (NativeAdView) viewHolder.a;
                    View view = viewHolder.d;
                    if (view != null) {
                        nativeAdView.setHeadlineView(view);
                    }
                    View bodyView = viewHolder.h;
                    if (bodyView != null) {
                        nativeAdView.setBodyView(bodyView);
                    }
                    ImageView imageView = viewHolder.e;
                    if (imageView != null) {
                        nativeAdView.setIconView(imageView);
                    }
                    MediaView mediaView = viewHolder.g;
                    if (mediaView != null) {
                        nativeAdView.setMediaView(mediaView);
                    }
                    if (viewHolder.c != null) {
                        nativeAdView.setCallToActionView(viewHolder.c);
                    }
                    // When both c and j exist, j is set last, so it ends up as the registered
                    // call-to-action view.
                    if (viewHolder.j != null) {
                        nativeAdView.setCallToActionView(viewHolder.j);
                    }
                }
                // Validation runs after registration and stops at the first failure, in this
                // order: c must be a TextView, h a TextView, i absent or a RatingBar or
                // RateStarView, and a non-null root a NativeAdView; each failure throws out of
                // run().
                if (viewHolder.c != null && !(viewHolder.c instanceof TextView)) {
                    throw new IllegalArgumentException("Id passed for call-to-action button of native banner ad points to a non-TextView view.");
                } else if (viewHolder.h != null && !(viewHolder.h instanceof TextView)) {
                    throw new IllegalArgumentException("Id passed for description of native banner ad points to a non-TextView view.");
                } else if (viewHolder.i == null || (viewHolder.i instanceof RatingBar) || (viewHolder.i instanceof RateStarView)) {
                    if (viewHolder.a != null && !(viewHolder.a instanceof NativeAdView)) {
                        throw new IllegalArgumentException("ViewHolder root view ofnative banner ad points to a non-com.google.android.gms.ads.nativead.NativeAdView view.");
                    }
                    // The holder is stored on the shared manager before the post, and the posted
                    // task receives that manager together with the NativeAd.
                    nativeManager.viewHolder = viewHolder;
                    ViewUtils.postToMainThread(new MainThreadTask(23, nativeManager, nativeAd));
                    adNetworkNativeShowParams.getAdNetworkZoneId();
                    adMobNativeBannerLoader.onAdShown();
                    return;
                } else {
                    throw new IllegalArgumentException("Id passed for rate bar of native banner ad points to a non-RatingBar and non-RateStar view.");
                }
            case 4:
                AdMobStandardBannerLoader standardBannerLoader = (AdMobStandardBannerLoader) this.target;
                standardBannerLoader.getClass();
                AdNetworkStandardShowParams adNetworkStandardShowParams = (AdNetworkStandardShowParams) this.argument;
                // The banner is added only to an empty container; for example, a container already
                // holding one view gets a show error instead, and shown is left unchanged.
                if (adNetworkStandardShowParams.getAdContainer().getChildCount() == 0) {
                    adNetworkStandardShowParams.getAdContainer().addView(((AdMobAdResponse) this.extra).adView);
                    adNetworkStandardShowParams.getAdNetworkZoneId();
                    standardBannerLoader.onAdShown();
                    standardBannerLoader.shown = true;
                    return;
                }
                standardBannerLoader.onShowError(new AdErrorResult(adNetworkStandardShowParams.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB, "adContainer should not have child!"));
                return;
            case 5:
                AdNetwork adNetwork = (AdNetwork) this.target;
                ZoneModel zoneModel = (ZoneModel) this.extra;
                // Kinds 5 and 6 build the same "not supported" error from the network's name; kind
                // 5 takes the zone id from the ZoneModel in extra and reports through onFailed,
                // while kind 6 takes it as a String from extra and reports through onError.
                String errorMessage = "This App Is Not Supported by " + adNetwork.network;
                AdErrorResult adErrorResult = new AdErrorResult(zoneModel.getZoneId(), adNetwork.network, errorMessage);
                ((ZoneRequestListener) this.argument).onFailed(adErrorResult);
                return;
            case 6:
                AdNetwork adNetInfo = (AdNetwork) this.target;
                String callbackErrorMessage = "This App Is Not Supported by " + adNetInfo.network;
                AdErrorResult callbackError = new AdErrorResult((String) this.extra, adNetInfo.network, callbackErrorMessage);
                AdNetworkCallback callback = (AdNetworkCallback) this.argument;
                callback.onError(callbackError);
                return;
            case 7:
                // Kind 7 uses a different slot layout: the network enum is in target, the zone id
                // in argument and the callback in extra; the callback is told before the error
                // report is sent.
                logging.TapsellPlusLog.log(Log.DEBUG, logging.TapsellPlusLog.tag("AdNetworkManager"), "deliver error Ad Networks Not initialized!", null);
                String zoneId = (String) this.argument;
                AdNetworkEnum adNetworkEnum = (AdNetworkEnum) this.target;
                AdErrorResult notInitializedError = new AdErrorResult(zoneId, adNetworkEnum, "Ad Networks Not initialized!");
                AdNetworkCallback requestCallback = (AdNetworkCallback) this.extra;
                requestCallback.onError(notInitializedError);
                WebServices.sendErrorReport(null, "Ad Networks Not initialized!");
                return;
            case 8:
                // Passes the Context and both strings straight to the Mintegral adapter; this
                // branch reports nothing back.
                MintegralAdapter.initSdk((Context) this.target, (String) this.argument, (String) this.extra);
                return;
            default:
                // Default branch: target must be a MintegralStandardBanner, argument the request
                // params and extra the String passed to loadBanner.
                MintegralStandardBanner mintegralStandardBanner = (MintegralStandardBanner) this.target;
                mintegralStandardBanner.loadBanner((StandardBannerAdRequestParams) this.argument, (String) this.extra);
                return;
        }
    }

    /**
     * General constructor for the kinds other than 2; callback stays null here.
     */
    public DeferredTask(Object target, int kind, Object argument, Object extra) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Same as the four-argument constructor with kind last; the first parameter is not stored, and
     * argument must be a String.
     */
    public DeferredTask(Object unused, Object target, String argument, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }
}

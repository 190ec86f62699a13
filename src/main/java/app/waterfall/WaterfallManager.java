/*
 * Runs ad requests and ad shows through a per-zone waterfall, an ordered list of ad networks that
 * are tried one after another until one fills or shows. runWaterfall takes a waterfall cached in
 * preferences under the zone id, or fetches one from the server. It stores a WaterfallSession
 * under the zone local id, with one tracker per network. chooseAdNetwork and runWaterfallForShowAd
 * each walk the trackers in order, mark the chosen network as tried and hand off to its AdNetwork;
 * when none is left they send a report and post a failure to the main thread. The shared state is
 * the waterfalls map of the instance returned by getInstance, which the static methods read and
 * update by zone local id.
 */
package app.waterfall;

import adnetwork.AdNetworkManager;

import adrequest.AdNetworkRequest;

import app.appset.AdNetworkCallback;

import util.ClassUtils;

import consent.ConsentStatus;

import app.datacollect.DataProvider;

import diagnostics.StackTraceHolder;

import app.executor.ViewUtils;

import json.JsonSerializer;

import logging.TapsellPlusLog;

import app.ui.WebServices;

import network.AdNetwork;

import app.core.AdRequestTask;

import privacy.PrivacyManager;

import report.ReportStatusHelper;

import app.adapter.DeferredTask;

import app.utils.TaskUtils;

import ir.tapsell.plus.AdNetworkManagerHolder;

import ir.tapsell.plus.TapsellPlusPreferences;

import android.app.Activity;
import android.util.Log;

import ir.tapsell.plus.TapsellPlusBannerType;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.RequestStateEnum;
import ir.tapsell.plus.model.SdkConfigurationModel;
import ir.tapsell.plus.model.WaterfallItemStatus;
import ir.tapsell.plus.model.WaterfallModel;
import ir.tapsell.plus.model.WaterfallPrivacySettings;
import ir.tapsell.plus.model.WaterfallReportModel;
import ir.tapsell.plus.model.WaterfallRequestModel;
import ir.tapsell.plus.model.WaterfallViewInfo;
import ir.tapsell.plus.model.ZoneModel;
import ir.tapsell.plus.model.ZoneModelTracker;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

public final class WaterfallManager {
    /**
     * Created on the first getInstance call; every static method reads sessions through this
     * instance.
     */
    public static WaterfallManager instance;
    /**
     * Each helper is created by its own getter on first use; the two getters hold separate
     * WaterfallHelper objects.
     */
    public static WaterfallHelper requestHelper;
    public static WaterfallHelper trackerHelper;
    // zone local id -> waterfall session
    public final HashMap waterfalls;

    /**
     * The session map starts empty. Sessions are added only by runWaterfall when a cached
     * waterfall is found.
     */
    public WaterfallManager(int variant) {
        waterfalls = new HashMap<>();
    }

    /**
     * Creates the shared manager on the first call and returns that same object on later calls.
     */
    public static WaterfallManager getInstance() {
        if (instance == null) {
            instance = new WaterfallManager(1);
        }

        return instance;
    }

    /**
     * Marks the tracker for finalRequestedZoneId in the zone's session as the winner and stamps
     * the current time. The lookup goes through getInstance, and the method does nothing when the
     * session or the tracker is missing.
     */
    public static void markWin(WaterfallManager waterfallManager, String zoneLocalId, String finalRequestedZoneId) {
        WaterfallManager manager = getInstance();
        if (manager.waterfalls.containsKey(zoneLocalId)) {
            WaterfallSession session = manager.getEntry(zoneLocalId);
            if (session != null) {
                ZoneModelTracker zoneModelTracker = WaterfallHelper.findTracker(session, finalRequestedZoneId);
                if (zoneModelTracker != null) {
                    zoneModelTracker.setHasWin(true);
                    zoneModelTracker.setWinTimestamp(System.currentTimeMillis());
                }
            }
        }
    }

    /**
     * Reports the outcome of the request phase. It adds one entry per non-null tracker, in
     * waterfall order, with status and fill worked out by ReportStatusHelper and the tracker's
     * request error message and code. With no session the report is still sent, with an empty
     * list. The POST is queued, so this method returns before any response.
     */
    public static void sendRequestReport(final String zoneLocalId) {
        WaterfallManager manager = getInstance();
        Map<String, ZoneModelTracker> map = null;
        if (manager.waterfalls.containsKey(zoneLocalId)) {
            WaterfallSession session = manager.getEntry(zoneLocalId);
            if (session != null) {
                map = session.trackers;
            }
        }
        // A null request id becomes an empty path segment further down, so the report is sent even
        // without an id.
        final String requestId = getRequestId(zoneLocalId);
        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("RequestReportManager"), "sendReport() Called.", null);
        ArrayList<WaterfallViewInfo> viewInfoList = new ArrayList<>();

        if (map != null) {
            for (Map.Entry<String, ZoneModelTracker> entry : map.entrySet()) {
                ZoneModelTracker zoneModelTracker = entry.getValue();
                if (zoneModelTracker != null) {
                    WaterfallItemStatus waterfallItemStatus = ReportStatusHelper.resolveStatus(zoneModelTracker);
                    WaterfallViewInfo viewInfo = WaterfallViewInfo.WaterfallViewInfoBuilder.aWaterfallViewInfo(
                                    ReportStatusHelper.hasFilled(zoneModelTracker, waterfallItemStatus),
                                    zoneModelTracker.getAdNetworkEnum(),
                                    waterfallItemStatus)
                            .withMessage(zoneModelTracker.getRequestErrorMessage())
                            .withErrorCode(zoneModelTracker.getRequestErrorCode())
                            .build();
                    viewInfoList.add(viewInfo);
                }
            }
        }
        WaterfallReportModel waterfallReportModel = new WaterfallReportModel(viewInfoList);
        String requestIdPath = requestId == null ? "" : requestId;
        TapsellPlusLog.log(Log.INFO, TapsellPlusLog.tag("WebServices"), "sendRequestEvents() Called.", null);
        Request.Builder builder = new Request.Builder()
                .url(WebServices.SERVER_URL + "event/request/{requestId}".replace("{requestId}", requestIdPath));
        String json = new JsonSerializer().serialize(waterfallReportModel);
        Request request = builder.post(RequestBody.create(WebServices.JSON_MEDIA_TYPE, json)).build();
        // enqueue runs the call on the HTTP client's own threads, and the result goes to the
        // shared WebServices callback.
        WebServices.createHttpClient().newCall(request).enqueue(WebServices.CALLBACK);
    }

    /**
     * Changes the state only when a session exists for the zone local id; otherwise the call is
     * silently ignored.
     */
    public static void setRequestState(String zoneLocalId, RequestStateEnum requestState) {
        WaterfallManager manager = getInstance();
        if (manager.waterfalls.containsKey(zoneLocalId)) {
            WaterfallSession session = manager.getEntry(zoneLocalId);
            if (session != null) {
                session.requestState = requestState;
            }
        }
    }

    public static WaterfallHelper getRequestHelper() {
        if (requestHelper == null) {
            requestHelper = new WaterfallHelper();
        }
        return requestHelper;
    }

    /**
     * Has the same shape as sendRequestReport but covers the show phase: it takes each tracker's
     * show error message and code and posts to the impression endpoint, e.g. event/impression/r1
     * for request id r1.
     */
    public static void sendShowReport(final String zoneLocalId) {
        WaterfallManager manager = getInstance();
        Map<String, ZoneModelTracker> map = null;
        if (manager.waterfalls.containsKey(zoneLocalId)) {
            WaterfallSession session = manager.getEntry(zoneLocalId);
            if (session != null) {
                map = session.trackers;
            }
        }
        final String requestId = getRequestId(zoneLocalId);
        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("ShowReportManager"), "sendReport() Called.", null);
        ArrayList<WaterfallViewInfo> viewInfoList = new ArrayList<>();

        if (map != null) {
            for (Map.Entry<String, ZoneModelTracker> entry : map.entrySet()) {
                ZoneModelTracker zoneModelTracker = entry.getValue();
                if (zoneModelTracker != null) {
                    WaterfallItemStatus waterfallItemStatus = ReportStatusHelper.resolveStatus(zoneModelTracker);
                    WaterfallViewInfo viewInfo = WaterfallViewInfo.WaterfallViewInfoBuilder.aWaterfallViewInfo(
                                    ReportStatusHelper.hasFilled(zoneModelTracker, waterfallItemStatus),
                                    zoneModelTracker.getAdNetworkEnum(),
                                    waterfallItemStatus)
                            .withMessage(zoneModelTracker.getShowErrorMessage())
                            .withErrorCode(zoneModelTracker.getShowErrorCode())
                            .build();
                    viewInfoList.add(viewInfo);
                }
            }
        }
        WaterfallReportModel waterfallReportModel = new WaterfallReportModel(viewInfoList);
        String requestIdPath = requestId == null ? "" : requestId;
        TapsellPlusLog.log(Log.INFO, TapsellPlusLog.tag("WebServices"), "send report", null);
        Request.Builder builder = new Request.Builder()
                .url(WebServices.SERVER_URL + "event/impression/{requestId}".replace("{requestId}", requestIdPath));
        String json = new JsonSerializer().serialize(waterfallReportModel);
        Request request = builder.post(RequestBody.create(WebServices.JSON_MEDIA_TYPE, json)).build();
        WebServices.createHttpClient().newCall(request).enqueue(WebServices.CALLBACK);
    }

    public static WaterfallHelper getTrackerHelper() {
        if (trackerHelper == null) {
            trackerHelper = new WaterfallHelper();
        }
        return trackerHelper;
    }

    /**
     * Returns the request id held by the session's waterfall model, or null when there is no
     * session or no model.
     */
    public static String getRequestId(String zoneLocalId) {
        WaterfallManager manager = getInstance();
        String requestId = null;
        if (manager.waterfalls.containsKey(zoneLocalId)) {
            WaterfallSession session = manager.getEntry(zoneLocalId);
            WaterfallModel waterfallModel = session != null ? session.waterfallModel : null;
            if (waterfallModel != null) {
                requestId = waterfallModel.getRequestId();
            }
        }
        return requestId;
    }

    /**
     * Sets the request to FINISHED before posting the failure task, so the state is already final
     * when the task runs on the main thread.
     */
    public static void notifyFailure(AdRequestParameters adRequestParameters, String errorMessage) {
        setRequestState(adRequestParameters.getZoneLocalId(), RequestStateEnum.FINISHED);
        ViewUtils.postToMainThread(new NotifyFailureTask(adRequestParameters, errorMessage, 0));
    }

    /**
     * Requests an ad from the first network in the zone's waterfall that has not been requested
     * yet. Trackers keep waterfall order, so for trackers A (tried), B (untried) and C (untried)
     * it picks B. When every network has been tried, or no session exists, it sends the request
     * report, notifies failure and removes the session.
     */
    public void chooseAdNetwork(Activity activity, AdRequestParameters adRequestParameters) {
        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("WaterfallManager"), "chooseAdNetworkToRequest() Called.", null);

        WaterfallManager manager = getInstance();
        String zoneLocalId = adRequestParameters.getZoneLocalId();
        ZoneModel selectedZoneModel = null;
        if (manager.waterfalls.containsKey(zoneLocalId)) {
            // first network of the waterfall that has not been requested yet
            String nextZoneId = null;
            WaterfallSession session = manager.getEntry(zoneLocalId);
            if (session != null) {
                LinkedHashMap<String, ZoneModelTracker> trackers = session.trackers;
                if (trackers != null) {
                    for (Map.Entry<String, ZoneModelTracker> entry : trackers.entrySet()) {
                        if (!entry.getValue().hasTriedToRequest()) {
                            nextZoneId = entry.getKey();
                            break;
                        }
                    }
                }
            }
            // When every tracker has been tried, nextZoneId stays null, so findZoneModel returns
            // null and the failure branch runs.
            selectedZoneModel = manager.findZoneModel(zoneLocalId, nextZoneId);
        }

        if (selectedZoneModel != null) {
            if (manager.waterfalls.containsKey(zoneLocalId)) {
                WaterfallSession session = manager.getEntry(zoneLocalId);
                if (session != null) {
                    ZoneModelTracker zoneModelTracker = WaterfallHelper.findTracker(session, selectedZoneModel.getZoneId());
                    if (zoneModelTracker != null) {
                        // The network is marked before the request is made, so a later call skips
                        // it even if this request never answers.
                        zoneModelTracker.setHasTriedToRequest(true);
                        zoneModelTracker.setRequestTimestamp(System.currentTimeMillis());
                    }
                }
            }

            AdNetworkManager adNetworkManager = AdNetworkManagerHolder.getInstance();
            ChooseAdNetworkCallback callback = new ChooseAdNetworkCallback(this, activity, adRequestParameters);
            TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdNetworkManager"), "request ad", null);
            // Networks are looked up by the zone model's network name. A network the manager does
            // not know is passed to an AdRequestTask on the main thread instead of being
            // requested.
            AdNetwork adNetwork = adNetworkManager.getAdNetwork(selectedZoneModel.getName());
            if (adNetwork == null) {
                ViewUtils.postToMainThread(new AdRequestTask(1, callback, selectedZoneModel));
            } else {
                TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdNetworkImp"), "requestAd() Called.", null);
                if (adNetwork.isInitialized()) {
                    // A requester is created for each zone local id the first time this network
                    // serves that zone, and reused after that.
                    if (adNetwork.getRequester(adRequestParameters.getZoneLocalId()) == null) {
                        adNetwork.createRequester(adRequestParameters.getAdType(), adRequestParameters.getZoneLocalId());
                    }
                    GeneralAdRequestParams generalAdRequestParams = adRequestParameters.createGeneralAdRequestParams(
                            activity,
                            selectedZoneModel.getZoneId(),
                            adRequestParameters.getAdType(),
                            callback,
                            selectedZoneModel.getExtraParams()
                    );
                    String requestZoneLocalId = adRequestParameters.getZoneLocalId();
                    TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdNetworkImp"),
                            "requestAdFromAdNetwork() Called! " + adNetwork.network, null);
                    AdNetworkRequest adNetworkRequest = adNetwork.getRequester(requestZoneLocalId);
                    // createRequester can still leave no requester; in that case the request is
                    // posted as an AdRequestTask instead of being sent directly.
                    if (adNetworkRequest != null) {
                        adNetworkRequest.request(generalAdRequestParams,
                                new AdNetworkCallback(adNetwork, requestZoneLocalId, generalAdRequestParams, 19, false));
                    } else {
                        ViewUtils.postToMainThread(new AdRequestTask(0, adNetwork, generalAdRequestParams));
                    }
                } else {
                    // A network that is not initialized yet gets a DeferredTask on the main thread
                    // instead of a direct request.
                    ViewUtils.postToMainThread(new DeferredTask(adNetwork, 5, callback, selectedZoneModel));
                }
            }
        } else {
            // The report is sent before the session is removed, because it reads the session's
            // trackers.
            sendRequestReport(adRequestParameters.getZoneLocalId());
            String errorMessage = "All Ad Networks Returned Error!";
            // In debug mode the tracker map is added to the message as JSON. Any exception here,
            // including a missing session, keeps the plain message.
            if (TapsellPlusLog.debugEnabled) {
                try {
                    final Map map = getEntry(adRequestParameters.getZoneLocalId()).trackers;
                    String trackerMapJson = new JsonSerializer().serialize(map);
                    if (trackerMapJson != null && !trackerMapJson.isEmpty()) {
                        errorMessage = "All Ad Networks Returned Error! - " + trackerMapJson;
                    }
                } catch (Exception ignored) {
                }
            }
            notifyFailure(adRequestParameters, errorMessage);
            // Removal comes last, because both notifyFailure and the report look the session up by
            // zone local id.
            waterfalls.remove(adRequestParameters.getZoneLocalId());
        }
    }

    /**
     * Builds the waterfall request body from device, app and privacy data and POSTs it for the app
     * id and zone id. The response goes to a WaterfallResponseCallback that wraps the given
     * callback. The call is asynchronous, so the caller's code after this method runs before any
     * response arrives.
     */
    public void getWaterfallFromServer(
            Activity activity,
            AdRequestParameters adRequestParameters,
            Object callback
    ) {
        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("WaterfallManager"), "getWaterfallFromServer() Called.", null);
        StackTraceHolder stackTraceHolder = StackTraceHolder.getInstance();
        SdkConfigurationModel sdkConfigurationModel = ClassUtils.getConfiguration();
        String stackTrace = "";
        // The last stack trace is sent only when a configuration exists and enables it; otherwise
        // an empty string is sent.
        if (sdkConfigurationModel != null && ClassUtils.getConfiguration().isStackTraceEnabled()) {
            String lastStackTrace = (String) stackTraceHolder.stackTrace;
            if (lastStackTrace != null) {
                stackTrace = lastStackTrace;
            }
        }

        final String carrier = DataProvider.getInstance().networkOperatorName;
        final int network = DataProvider.getInstance().networkType;
        final DataProvider s = DataProvider.getInstance();
        // An empty advertising id is refilled from preferences and stored back on the shared
        // DataProvider, so later calls skip the lookup. It can still be null.
        if (TaskUtils.isEmpty(s.advertisingId)) {
            s.advertisingId = TapsellPlusPreferences.getInstance().getPreferences().getString("advertising-client-id", null);
        }
        final String advertisingId = s.advertisingId;
        String version = (String) DataProvider.getInstance().getVersionInfo().value;
        int versionType = DataProvider.getInstance().getVersionInfo().kind;
        String type = null;
        // Version kind 2 maps to developer and 1 maps to app; any other kind leaves type null.
        if (versionType == 2) {
            type = "developer";
        } else if (versionType == 1) {
            type = "app";
        }

        PrivacyManager mPrivacyController = PrivacyManager.getInstance();
        // The privacy settings object is created once and then updated in place on each call, so
        // the object sent always carries the latest consent and installer values.
        if ((WaterfallPrivacySettings) mPrivacyController.privacySettings == null) {
            mPrivacyController.privacySettings = new WaterfallPrivacySettings();
        }
        ConsentStatus userConsentStatus = PrivacyManager.getUserConsentStatus();

        boolean sdkConsentStatus = mPrivacyController.getSdkConsentStatus(activity);
        String installationSource = DataProvider.getInstallerPackage(activity);

        ((WaterfallPrivacySettings) mPrivacyController.privacySettings).setUserConsentStatus(userConsentStatus);
        ((WaterfallPrivacySettings) mPrivacyController.privacySettings).setSdkConsentStatus(sdkConsentStatus);
        ((WaterfallPrivacySettings) mPrivacyController.privacySettings).setInstallationSource(installationSource);


        Log.d("GdprController", "WaterfallPrivacySettings: " +
                "userConsentStatus: " + userConsentStatus + ", " +
                "sdkConsentStatus: " + sdkConsentStatus + ", " +
                "installationSource: " + installationSource);

        final WaterfallRequestModel waterfallRequestModel = new WaterfallRequestModel(
                stackTrace,
                carrier,
                network,
                advertisingId,
                version,
                type,
                (WaterfallPrivacySettings) mPrivacyController.privacySettings
        );

        // Only standard banners carry a size, written as width*height, e.g. BANNER_300x250 becomes
        // 300*250. A banner type that is not listed leaves the size null.
        if (adRequestParameters instanceof StandardBannerAdRequestParameters) {
            StandardBannerAdRequestParameters standardBannerAdRequestParameters =
                    (StandardBannerAdRequestParameters) adRequestParameters;
            TapsellPlusBannerType bannerSize = standardBannerAdRequestParameters.getBannerType();
            String sizeStr = null;
            switch (bannerSize) {
                case BANNER_320x50:
                    sizeStr = "320*50";
                    break;
                case BANNER_300x250:
                    sizeStr = "300*250";
                    break;
                case BANNER_728x90:
                    sizeStr = "728*90";
                    break;
                case BANNER_250x250:
                    sizeStr = "250*250";
                    break;
                case BANNER_160x600:
                    sizeStr = "160*600";
                    break;
                case BANNER_468x60:
                    sizeStr = "468*60";
                    break;
                case BANNER_320x100:
                    sizeStr = "320*100";
                    break;
            }
            waterfallRequestModel.setSize(sizeStr);
        }

        // The app id and user id are read from preferences only when DataProvider lacks them, and
        // are then kept there for later calls.
        if (s.appId == null) {
            s.appId = TapsellPlusPreferences.getInstance().getString("PREF_APP_ID");
        }
        final String appId = s.appId;
        final String zoneId = adRequestParameters.getZoneId();
        WaterfallResponseCallback callback2 = new WaterfallResponseCallback(this, adRequestParameters, callback);

        TapsellPlusLog.log(Log.INFO, TapsellPlusLog.tag("WebServices"), "get water fall", null);
        // The placeholders are replaced with the app id and the zone id, e.g. app a1 and zone z1
        // give waterfall/a1/z1.
        Request.Builder builder = new Request.Builder()
                .url(WebServices.SERVER_URL
                        + "waterfall/{appId}/{zoneId}".replace("{appId}", appId).replace("{zoneId}", zoneId));
        if (s.userId == null) {
            s.userId = TapsellPlusPreferences.getInstance().getString("PREF_USER_ID");
        }
        // The user id goes in a header along with a fixed SDK version name and version code.
        Request.Builder requestBuilder = builder.header("user-id", s.userId)
                .header("sdk-version-name", "2.2.7")
                .header("sdk-version-code", String.valueOf(200200799));
        String json = new JsonSerializer().serialize(waterfallRequestModel);
        Request request = requestBuilder.post(RequestBody.create(WebServices.JSON_MEDIA_TYPE, json)).build();
        WebServices.createHttpClient().newCall(request).enqueue(callback2);
    }

    /**
     * Shows an ad from the first network that filled and has not yet been tried for showing. For
     * trackers A (filled, shown), B (not filled) and C (filled) it picks C. When there is no
     * candidate it sets the request to FINISHED, sends the show report and posts a
     * ShowFailureTask; the session stays in the map.
     */
    public void runWaterfallForShowAd(Activity activity, ShowParameter showParameter) {
        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("WaterfallManager"), "runWaterfallForShowAd() Called.", null);

        WaterfallManager manager = getInstance();
        String zoneLocalId = showParameter.getZoneLocalId();
        ZoneModel zoneModel = null;
        if (manager.waterfalls.containsKey(zoneLocalId)) {
            // first filled network that has not been tried to show yet
            String nextZoneId = null;
            WaterfallSession session = manager.getEntry(zoneLocalId);
            if (session != null) {
                LinkedHashMap<String, ZoneModelTracker> trackers = session.trackers;
                if (trackers != null) {
                    for (Map.Entry<String, ZoneModelTracker> entry : trackers.entrySet()) {
                        if (entry.getValue().hasFilled() && !entry.getValue().hasTriedToShow()) {
                            nextZoneId = entry.getKey();
                            break;
                        }
                    }
                }
            }
            zoneModel = manager.findZoneModel(zoneLocalId, nextZoneId);
        }

        // Copies the session's server zone id onto the show parameters, or null when there is no
        // session, before a network is chosen.
        showParameter.setZoneId(manager.waterfalls.containsKey(showParameter.getZoneLocalId()) ? manager.getEntry(showParameter.getZoneLocalId()).zoneId : null);

        if (zoneModel != null) {
            String showZoneLocalId = showParameter.getZoneLocalId();
            if (manager.waterfalls.containsKey(showZoneLocalId)) {
                WaterfallSession session = manager.getEntry(showZoneLocalId);
                if (session != null) {
                    ZoneModelTracker zoneModelTracker = WaterfallHelper.findTracker(session, zoneModel.getZoneId());
                    if (zoneModelTracker != null) {
                        // The network is marked before showing, so a later call moves on to the
                        // next filled network.
                        zoneModelTracker.setHasTriedToShow(true);
                        zoneModelTracker.setShowTimestamp(System.currentTimeMillis());
                    }
                }
            }
            showParameter.setZoneModel(zoneModel);
            AdNetworkManager adNetworkManager = AdNetworkManagerHolder.getInstance();
            AdNetworkEnum adNetworkEnum = showParameter.getZoneModel().getName();
            String showZoneId = showParameter.getZoneModel().getZoneId();
            AdTypeEnum adType = showParameter.getAdType();
            AdNetworkCallback callback = new AdNetworkCallback(this, showParameter, activity, 8, false);
            TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdNetworkManager"), "show ad", null);
            AdNetwork adNetwork = adNetworkManager.getAdNetwork(adNetworkEnum);
            if (adNetwork == null) {
                // A network the manager does not know gets a DeferredTask on the main thread; a
                // known network is shown directly on the calling thread.
                ViewUtils.postToMainThread(new DeferredTask(adNetworkManager, adNetworkEnum, showZoneId, callback, 7));
            } else {
                adNetwork.show(activity, showParameter, showZoneId, adType, callback);
            }
        } else {
            setRequestState(showParameter.getZoneLocalId(), RequestStateEnum.FINISHED);
            sendShowReport(showParameter.getZoneLocalId());
            ShowFailureTask showFailureTask = new ShowFailureTask(showParameter, 0);
            ViewUtils.postToMainThread(showFailureTask);
        }
    }

    /**
     * Searches the session's waterfall in order for the zone model whose zone id equals
     * finalRequestedZoneId and returns the first match. It returns null when there is no session,
     * model, list or match; a null id matches nothing.
     */
    public ZoneModel findZoneModel(String zoneLocalId, String finalRequestedZoneId) {
        if (waterfalls.containsKey(zoneLocalId)) {
            WaterfallSession session = getEntry(zoneLocalId);
            WaterfallModel waterfallModel = session != null ? session.waterfallModel : null;
            List<ZoneModel> zoneModelsList = waterfallModel != null ? waterfallModel.getWaterfall() : null;
            if (zoneModelsList != null) {
                for (ZoneModel zoneModel : zoneModelsList) {
                    if (zoneModel.getZoneId().equals(finalRequestedZoneId)) {
                        String message = zoneModel.getName().name();
                        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdNetwork is "), message, null);
                        return zoneModel;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Starts a request for a zone. If a waterfall is cached under the zone id, it starts a fresh
     * server fetch through WaterfallCacheCallback and runs the cached waterfall at once: it stores
     * a new session, creates the trackers, sets the state to IN_REQUEST and calls chooseAdNetwork.
     * If nothing is cached, the server fetch goes to FetchWaterfallCallback and no session is
     * created here.
     */
    public void runWaterfall(final Activity context,
                              final AdRequestParameters adRequestParameters) {
        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("WaterfallManager"), "runWaterfall() Called.", null);
        String zoneId = adRequestParameters.getZoneId();

        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("WaterfallManager"), "getWaterfallFromCache() Called.", null);
        WaterfallModel waterfallModel = null;
        // A missing or unreadable cached value is swallowed and treated the same as an empty
        // cache.
        try {
            String waterfallModelJson = TapsellPlusPreferences.getInstance().getString(zoneId);
            waterfallModel = (WaterfallModel) new JsonSerializer().deserialize(WaterfallModel.class, waterfallModelJson);
        } catch (Exception ignored) {
        }

        if (waterfallModel != null) {

            TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("WaterfallManager"), "fetchWaterfallFromServer() Called.", null);
            getWaterfallFromServer(context, adRequestParameters, new WaterfallCacheCallback());
            WaterfallManager manager = getInstance();
            String zoneLocalId = adRequestParameters.getZoneLocalId();
            WaterfallSession newSession = new WaterfallSession(adRequestParameters.getZoneId(), waterfallModel);
            // put replaces any session already stored for this zone local id, and its trackers are
            // lost with it.
            manager.waterfalls.put(zoneLocalId, newSession);
            WaterfallSession session = manager.getEntry(zoneLocalId);
            WaterfallModel sessionModel = session != null ? session.waterfallModel : null;
            List<ZoneModel> list = sessionModel != null ? sessionModel.getWaterfall() : null;
            if (list != null) {
                // one tracker per network of the waterfall, in waterfall order
                for (ZoneModel model : list) {
                    String modelZoneId = model.getZoneId();
                    AdNetworkEnum adNetworkEnum = model.getName();
                    if (manager.waterfalls.containsKey(zoneLocalId)) {
                        WaterfallSession trackerSession = manager.getEntry(zoneLocalId);
                        if (trackerSession != null) {
                            // Trackers are keyed by zone id. If the waterfall lists a zone id
                            // twice, the later tracker replaces the earlier one but keeps the
                            // first one's position in the LinkedHashMap.
                            trackerSession.trackers.put(modelZoneId, new ZoneModelTracker(adNetworkEnum));
                        }
                    }
                }
            }

            // The state is set before chooseAdNetwork, which can change it to FINISHED through
            // notifyFailure when no network is available.
            setRequestState(adRequestParameters.getZoneLocalId(), RequestStateEnum.IN_REQUEST);
            chooseAdNetwork(context, adRequestParameters);
        } else {
            getWaterfallFromServer(context, adRequestParameters, new FetchWaterfallCallback(this, context, adRequestParameters));
        }


    }

    /**
     * Returns the session stored for the zone local id, or null when there is none.
     */
    public WaterfallSession getEntry(String zoneLocalId) {
        return (WaterfallSession) waterfalls.get(zoneLocalId);
    }

    /**
     * Returns the zone model of the first network that filled and was tried for showing, or null
     * when there is no session or no such network. For trackers A (filled, shown) and C (filled,
     * shown) it returns A's model, the earlier one in waterfall order.
     */
    public ZoneModel selectZoneModelForShow(String zoneLocalId) {
        if (waterfalls.containsKey(zoneLocalId)) {
            // network that has filled and has already been tried to show
            String finalRequestedZoneId = null;
            WaterfallSession session = getEntry(zoneLocalId);
            if (session != null) {
                LinkedHashMap<String, ZoneModelTracker> trackers = session.trackers;
                if (trackers != null) {
                    for (Map.Entry<String, ZoneModelTracker> entry : trackers.entrySet()) {
                        if (entry.getValue().hasFilled() && entry.getValue().hasTriedToShow()) {
                            finalRequestedZoneId = entry.getKey();
                            break;
                        }
                    }
                }
            }

            return findZoneModel(zoneLocalId, finalRequestedZoneId);
        }

        return null;
    }
}

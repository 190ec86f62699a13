/*
 * Sends two kinds of JSON reports over OkHttp. Sentry crash events are posted to a caller-given
 * URL with an X-Sentry-Auth header. SDK error reports are posted to the error-log path under
 * SERVER_URL. Each send serializes its payload with JsonSerializer, builds a fresh client carrying
 * UserAgentInterceptor, and enqueues the call with the shared CALLBACK, which ignores every
 * outcome. Callers therefore get no result, and both methods return before the request finishes.
 */
package app.ui;

import app.sentry.SentryEvent;
import json.JsonSerializer;
import logging.TapsellPlusLog;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import ir.tapsell.plus.model.ErrorReportModel;
import ir.tapsell.plus.network.ResponseWithErrorHandling;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class WebServices {

  /** The ad server: this machine's stub server unless the tapsellplus.server setting names another. */
  public static final String SERVER_URL = System.getProperty("tapsellplus.server", "http://127.0.0.1:8089/plus/");

  public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");

  /**
   * Single callback instance shared by both send methods.
   */
  public static final ResponseWithErrorHandling CALLBACK = new ErrorResponseHandler();

  /**
   * A new client is built on every send, so no connection pool or settings carry over between
   * calls.
   */
  public static OkHttpClient createHttpClient() {
    return new OkHttpClient.Builder()
        .addInterceptor(new UserAgentInterceptor())
        .build();
  }

  // region SENTRY
  public static void sendSentryEvent(SentryEvent event, String sentryURL, String sentryAuthHeader) {
    TapsellPlusLog.log(Log.INFO, TapsellPlusLog.tag("WebServices"), "sending sentry event payload", null);

    Request.Builder builder = new Request.Builder()
        .url(sentryURL)
        .header("X-Sentry-Auth", sentryAuthHeader);

    JsonSerializer serializer = new JsonSerializer();
    String errorReportModelData = serializer.serialize(event);
    Request request = builder.post(RequestBody.create(JSON_MEDIA_TYPE, errorReportModelData)).build();
    // enqueue runs the call on OkHttp's dispatcher thread and returns at once.
    createHttpClient().newCall(request).enqueue(CALLBACK);
  }
  // endregion

  public static void sendErrorReport(Activity activity, String errorMessage) {
    TapsellPlusLog.log(Log.INFO, TapsellPlusLog.tag("WebServices"), "sendErrorReport", null);

    // SERVER_URL ends in a slash, so the relative path is appended directly.
    Request.Builder builder = new Request.Builder()
        .url(SERVER_URL + "v2/sdk-error-log");

    JsonSerializer serializer = new JsonSerializer();

    ErrorReportModel errorReportModel = new ErrorReportModel();
    errorReportModel.message = errorMessage;
    errorReportModel.errorType = "PLUS_SHOW_ERROR";
    errorReportModel.manufacturer = Build.MANUFACTURER;
    errorReportModel.model = Build.MODEL;
    errorReportModel.brand = Build.BRAND;
    errorReportModel.fingerPrint = Build.FINGERPRINT;

    int osVersion = Build.VERSION.SDK_INT;
    errorReportModel.osSdkVersion = osVersion;

    // The SDK identity fields are fixed constants, not read from the running build.
    errorReportModel.sdkVersionName = "2.2.7";
    errorReportModel.sdkVersionCode = 200200799;
    errorReportModel.sdkPluginVersion = "0.0.0";
    errorReportModel.sdkBuildType = "release";
    errorReportModel.sdkPlatform = "android";

    // Without an activity the report is still sent, just with no app package or version fields.
    if (activity != null) {
      errorReportModel.appPackageName = activity.getPackageName();
      try {
        PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);

        long versionCode;
        // From API 28 the long version code is read, which holds the major version in its upper 32
        // bits; older releases only have the int field.
        if (osVersion >= Build.VERSION_CODES.P) {
          versionCode = packageInfo.getLongVersionCode();
        } else {
          versionCode = packageInfo.versionCode;
        }
        errorReportModel.appVersionCode = versionCode;
        errorReportModel.appVersion = packageInfo.versionName;
        errorReportModel.appTargetSdkVersion = packageInfo.applicationInfo.targetSdkVersion;
      } catch (PackageManager.NameNotFoundException e) {
        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag(""), e.getMessage(), null);
      }
    }
    String errorReportModelData = serializer.serialize(errorReportModel);
    Request request = builder.post(RequestBody.create(JSON_MEDIA_TYPE, errorReportModelData)).build();
    createHttpClient().newCall(request).enqueue(CALLBACK);


  }
}

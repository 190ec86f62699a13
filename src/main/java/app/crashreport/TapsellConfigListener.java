package app.crashreport;

import com.android.volley.Response;

import android.util.Log;

import com.obrotix.appstore.activity.SplashActivity;
import com.obrotix.appstore.app.AppController;

import android.net.Uri;

import app.events.SentryEventFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Merged class, switched on kind. Kind 11: the Tapsell Plus configuration answer at the start,
 * whose zone ids and on/off status go to the AppController fields the login, register and file
 * details screens read. Its Sentry role serves CrashHandler: the event factory, whether a crash
 * came from the ad SDK, and the auth header of a crash upload address.
 */
public final class TapsellConfigListener implements Response.Listener<JSONObject> {
  public final Object owner;
  public final int kind;
  public final Object eventFactory = new SentryEventFactory();

  public TapsellConfigListener(Object owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  /** True when a frame of the throwable or of one of its causes is in the ad SDK's code. */
  public static boolean isTapsellRelated(Throwable throwable) {
    for (Throwable t = throwable; t != null; t = t.getCause()) {
      for (StackTraceElement element : t.getStackTrace()) {
        if (element.getClassName().startsWith("ir.tapsell")) {
          return true;
        }
      }
    }
    return false;
  }

  /** The X-Sentry-Auth header for an upload address that names its key (https://KEY@host/...), or null. */
  public static String buildAuthHeader(String url) {
    String key = url == null ? null : Uri.parse(url).getUserInfo();
    if (key == null || key.isEmpty()) {
      return null;
    }
    return "Sentry sentry_version=7,sentry_client=sentry-java/1.7.14-548f5,sentry_key=" + key;
  }

  @Override
  public void onResponse(JSONObject response) {
    SplashActivity splashActivity = (SplashActivity) this.owner;
    try {
      JSONObject tapsell = response.getJSONObject("data").getJSONArray("tapsell").getJSONObject(0);
      AppController appController = (AppController) splashActivity.getApplication();
      appController.tapsellRewardedVideo = tapsell.getString("rewarded_video_zone_id");
      appController.tapsellRewardedVideoStatus = tapsell.getString("rewarded_video_status");
      appController.tapsellInterstitialVideo = tapsell.getString("interstitial_video_zone_id");
      appController.tapsellInterstitialVideoStatus = tapsell.getString("interstitial_video_status");
      appController.tapsellStandardBanner = tapsell.getString("standard_banner_zone_id");
      appController.tapsellStandardBannerStatus = tapsell.getString("standard_banner_status");
    } catch (JSONException e) {
      Log.d("MyTag", "Tapsell Plus configuration: " + e);
    }
  }
}

package app.crashreport;

import com.android.volley.Response;

import android.util.Log;

import com.obrotix.appstore.activity.SplashActivity;
import com.obrotix.appstore.app.AppController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Merged class, switched on kind. Kind 11: the Tapsell Plus configuration answer at the start,
 * whose zone ids and on/off status go to the AppController fields the login, register and file
 * details screens read.
 */
public final class SentryManager implements Response.Listener<JSONObject> {
  public final Object owner;
  public final int kind;

  public SentryManager(Object owner, int kind) {
    this.owner = owner;
    this.kind = kind;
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

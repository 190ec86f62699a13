/*
 * Reads the AdMob settings answer the splash screen requests and stores its four string values on
 * the application object, where later screens pick them up. A malformed answer is only logged.
 */
package common;

import com.android.volley.Response;

import android.util.Log;

import com.obrotix.appstore.activity.SplashActivity;
import com.obrotix.appstore.app.AppController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Copies the AdMob configuration (interstitial and banner unit ids and their on/off status) into
 * the AppController fields MainActivity, PostDetailsActivity and FileDetailsActivity read.
 */
public final class AdConfigResponseListener implements Response.Listener<JSONObject> {
    public final SplashActivity splashActivity;

    public AdConfigResponseListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            // Only the first element of data.admob is read. An empty array or a missing key throws
            // JSONException, which is caught below.
            JSONObject admob = response.getJSONObject("data").getJSONArray("admob").getJSONObject(0);
            AppController appController = (AppController) splashActivity.getApplication();
            // The assignments are not all-or-nothing: if a later key is missing, the fields set
            // above keep their new values and the rest keep their old ones.
            appController.interstitialAdUnitId = admob.getString("interstitial_ad_unit_id");
            appController.interstitialAdStatus = admob.getString("interstitial_status");
            appController.bannerAdUnitId = admob.getString("banner_ad_unit_id");
            appController.bannerAdStatus = admob.getString("banner_status");
        } catch (JSONException e) {
            Log.d("MyTag", "AdMob configuration: " + e);
        }
    }
}

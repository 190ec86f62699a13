/*
 * Splash screen that starts the AdMob and Tapsell Plus SDKs and reads the saved user id and
 * language from the USER_SHARED preferences. It then sends the startup requests: user details only
 * when a user id is stored, then settings, AdMob configuration and Tapsell Plus configuration.
 * Each request has its own response and error listener classes, which move the flow on.
 * volleyGetLatestVersion and maintenanceModeCheck are not called from inside this class.
 * maintenanceModeCheck is the last gate before leaving the splash: it blocks when maintenance is
 * on, waits while a stored user's details are still missing, and otherwise posts the next task.
 */
package com.obrotix.appstore.activity;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.DefaultRetryPolicy;

import common.AdConfigResponseListener;
import util.ErrorLogger;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.crashreport.TapsellConfigListener;
import app.view.TaskRunner;

import com.obrotix.appstore.R;
import com.obrotix.appstore.app.AppController;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import config.ApiConstants;

import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.TapsellPlusInitListener;
import ir.tapsell.plus.model.AdNetworkError;
import ir.tapsell.plus.model.AdNetworks;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import dialog.DialogClickListener;

public class SplashActivity extends AppCompatActivity {

    /**
     * Static fields, both set in onCreate from preferences or the ApiConstants defaults.
     * lang_locale is also sent with the settings request.
     */
    public static String lang_direction, lang_locale;
    MaterialButton btn_try_again_splash_activity;
    TextView textViewTitle, textViewAppDescription;
    ProgressBar progressBar;
    String release_date;
    int installedAppVersionCode = 10;
    String installedAppVersionName = "2.0.0";
    String version_title, version_code, version_name, download_url, upgrade_alarm;
    private SharedPreferences prefs;
    /**
     * The user id read from preferences in onCreate. It is null when no user has been saved, which
     * skips the user details request.
     */
    private String userId;
    /**
     * Set to true by maintenanceModeCheck when it has to wait for the stored user's details; false
     * until then.
     */
    boolean waitingForUser;

    /**
     * onCreate calls this only when a user id is stored. Success goes to
     * SplashUserResponseListener and failure to SplashUserErrorListener.
     */
    private void volleyGetUserDetails(String userId) {
        // The body starts as whatever ErrorLogger.createParams returns for the progress bar and 0,
        // and the fields below are added to it.
        JSONObject jsonObject = ErrorLogger.createParams(progressBar, 0);
        try {

            jsonObject.put("api_id", "1");
            jsonObject.put("api_key", "YOUR_API_KEY");
            jsonObject.put("id", userId);

        } catch (JSONException e) {
            // A failed put only prints a stack trace, and the request is still sent with the
            // fields that did get in.
            e.printStackTrace();
        }
        SplashUserResponseListener responseListener = new SplashUserResponseListener(this);
        SplashUserErrorListener errorListener = new SplashUserErrorListener(this);
        // Because the body is not null, Volley sends this JsonObjectRequest as a POST.
        JsonObjectRequest apiJsonRequest = new JsonObjectRequest(ApiConstants.USER_DETAILS_URL, jsonObject, responseListener, errorListener);
        // The request goes on the app-wide queue from AppController, and its answer arrives later
        // through the listeners on the main thread.
        AppController.getInstance().addToRequestQueue(apiJsonRequest);
    }

    /**
     * Sends lang_locale, so onCreate reads it from preferences before calling this.
     */
    private void volleyGetAllSettings() {
        JSONObject jsonObject = ErrorLogger.createParams(progressBar, 0);
        try {

            jsonObject.put("api_id", "1");
            jsonObject.put("api_key", "YOUR_API_KEY");
            jsonObject.put("locale", lang_locale);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        SplashSettingsResponseListener responseListener = new SplashSettingsResponseListener(this);
        SplashSettingsErrorListener errorListener = new SplashSettingsErrorListener(this);
        // 60000 is the timeout in milliseconds for each attempt, used with Volley's default retry
        // count and backoff multiplier.
        JsonObjectRequest apiJsonRequest = new JsonObjectRequest(ApiConstants.SETTINGS_URL, jsonObject, responseListener, errorListener);
        // Only the settings request gets this retry policy. The other splash requests keep whatever
        // JsonObjectRequest sets by default.
        apiJsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(apiJsonRequest);
    }

    /**
     * Asks for the AdMob configuration with an id of 1, put as a number, while api_id is the
     * string "1".
     */
    private void volleyGetAdMobConfiguration() {
        JSONObject jsonObject = ErrorLogger.createParams(progressBar, 0);
        try {
            jsonObject.put("api_id", "1");
            jsonObject.put("api_key", "YOUR_API_KEY");
            jsonObject.put("id", 1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdConfigResponseListener responseListener = new AdConfigResponseListener(this);
        SplashAdMobConfigErrorListener errorListener = new SplashAdMobConfigErrorListener(this);
        JsonObjectRequest apiJsonRequest = new JsonObjectRequest(ApiConstants.ADMOB_CONFIG_URL, jsonObject, responseListener, errorListener);
        AppController.getInstance().addToRequestQueue(apiJsonRequest);
    }

    /**
     * Uses the same body as the AdMob configuration request but sends it to the Tapsell Plus
     * configuration URL.
     */
    private void volleyGetTapsellPlusConfiguration() {
        JSONObject jsonObject = ErrorLogger.createParams(progressBar, 0);
        try {
            jsonObject.put("api_id", "1");
            jsonObject.put("api_key", "YOUR_API_KEY");
            jsonObject.put("id", 1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // TapsellConfigListener, built with 11, receives the Tapsell Plus configuration response.
        TapsellConfigListener responseListener = new TapsellConfigListener(this, 11);
        SplashTapsellConfigErrorListener errorListener = new SplashTapsellConfigErrorListener(this);
        JsonObjectRequest apiJsonRequest = new JsonObjectRequest(ApiConstants.TAPSELL_CONFIG_URL, jsonObject, responseListener, errorListener);
        AppController.getInstance().addToRequestQueue(apiJsonRequest);
    }


    /**
     * progressBar is looked up before the first request is built, because every request passes it
     * to createParams. The four requests are queued in this order, but their answers can arrive in
     * any order.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        Animation animationSplash = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.splash_imageview_anim);
        findViewById(R.id.imageViewSplash).startAnimation(animationSplash);

        Animation animationSplash2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.splash_textview_anim);
        findViewById(R.id.linearLayout).startAnimation(animationSplash2);

        // Both SDKs are started before the views are looked up. Their callbacks only log, or set
        // consent, and do not hold up the startup requests.
        admobInitialize();
        tapsellPlusInitialize();
        textViewTitle = findViewById(R.id.textViewTitle);
        textViewAppDescription = findViewById(R.id.textViewAppDescription);
        progressBar = findViewById(R.id.progressBar);
        btn_try_again_splash_activity = findViewById(R.id.btn_try_again_splash_activity);
        btn_try_again_splash_activity.setVisibility(View.GONE);

        prefs = getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE);
        userId = prefs.getString("user_id", null);
        if (userId != null) {
            volleyGetUserDetails(userId);
        }
        // Falls back to the ApiConstants defaults when nothing has been stored yet.
        lang_locale = prefs.getString("lang_locale", ApiConstants.DEFAULT_LOCALE);
        lang_direction = prefs.getString("lang_direction", ApiConstants.DEFAULT_DIRECTION);
        // The locale is applied before the settings request, which sends the same lang_locale
        // value.
        ApiConstants.setLocale(this, new Locale(lang_locale));
        volleyGetAllSettings();
        volleyGetAdMobConfiguration();
        volleyGetTapsellPlusConfiguration();



    }

    public void admobInitialize() {

        // Initialization results go to AdMobInitListener; the splash does not wait for them.
        MobileAds.initialize(SplashActivity.this, new AdMobInitListener());

    }

    public void tapsellPlusInitialize() {
        TapsellPlus.initialize(this, "YOUR_TAPSELL_PLUS_KEY", new TapsellPlusInitListener() {
            @Override
            public void onInitializeSuccess(AdNetworks adNetworks) {
                Log.d("MyTag", "Tapsell Plus Initialize Complete." + adNetworks.name());
                // GDPR consent is set to true only after a successful initialization; a failed one
                // never sets it.
                TapsellPlus.setGDPRConsent(SplashActivity.this, true);

            }

            @Override
            public void onInitializeFailed(AdNetworks adNetworks, AdNetworkError adNetworkError) {
                // A failure is only logged, and the splash flow goes on without Tapsell Plus.
                Log.e("MyTag", "ad network: "
                        + adNetworks.name()
                        + ", error: "
                        + adNetworkError.getErrorMessage());
            }
        });
    }

    /**
     * Sends only api_id and api_key, and its two listener classes handle the answer. Nothing in
     * this class calls it.
     */
    final void volleyGetLatestVersion() {
        JSONObject jsonObject = ErrorLogger.createParams(progressBar, 0);

        try {
            jsonObject.put("api_id", "1");
            jsonObject.put("api_key", "YOUR_API_KEY");


        } catch (JSONException e) {
            e.printStackTrace();
        }
        SplashVersionResponseListener responseListener = new SplashVersionResponseListener(this);
        SplashVersionErrorListener errorListener = new SplashVersionErrorListener(this);
        JsonObjectRequest apiJsonRequest = new JsonObjectRequest(ApiConstants.LATEST_VERSION_URL, jsonObject, responseListener, errorListener);
        AppController.getInstance().addToRequestQueue(apiJsonRequest);


    }

    /**
     * maintenanceAndroid (set by the settings answer) must already be set, or equals throws. Only "1" blocks
     * with the dialog; any other value continues.
     */
    public void maintenanceModeCheck() {
        // Both values are read from the AppController each time this runs, so they reflect
        // whatever the settings answer stored.
        String maintenanceMode = ((AppController) this.getApplication()).maintenanceAndroid;
        String maintenanceMessage = ((AppController) this.getApplication()).maintenanceText;

        if (maintenanceMode.equals("1")) {
            new MaterialAlertDialogBuilder(SplashActivity.this, R.style.ThemeOverlay_ViewApp_MaterialAlertDialog)
                    .setTitle(R.string.maintenance_label)
                    .setMessage(maintenanceMessage)
                    .setPositiveButton(R.string.close_button, new DialogClickListener(this, 6))
                    .setCancelable(false)
                    .show();
        } else if (userId != null && ((AppController) this.getApplication()).userId == null) {
            // The stored user's details have not arrived yet. SplashUserResponseListener comes
            // back here once they have, so Main never opens with a signed-in user signed out.
            waitingForUser = true;
        } else {
            // new Handler() binds to the current thread's Looper. The task is posted with no
            // delay, so it runs after the current callback returns rather than inside it.
            new Handler().postDelayed(new TaskRunner(this, 11), 0);
        }
    }


}

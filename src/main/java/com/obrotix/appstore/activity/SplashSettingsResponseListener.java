/*
 * Parses the settings reply, copies selected values into the AppController application object and
 * fills the splash title and description. It then hands control to either the version check or the
 * maintenance check. Every key is read with getString, so one absent key raises JSONException and
 * routes to the catch. The catch shows the retry button with action code 6 instead of going on
 * with startup.
 */
package com.obrotix.appstore.activity;

import com.android.volley.Response;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import config.ApiConstants;
import app.support.ClickActionListener;

import com.obrotix.appstore.R;
import com.obrotix.appstore.app.AppController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the settings response, stores selected values on AppController, then continues startup.
 */
public final class SplashSettingsResponseListener implements Response.Listener<JSONObject> {
    public final SplashActivity activity;

    /**
     * Holds the activity whose views and application object every step below updates.
     */
    public SplashSettingsResponseListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onResponse(JSONObject jSONObject) {
        SplashActivity splashActivity = this.activity;
        try {
            // Expects the shape {"data": {"settings": [ ... ]}}. A missing "data" or "settings",
            // or a "settings" that is not an array, throws before any AppController field is
            // written.
            JSONArray jSONArray = jSONObject.getJSONObject("data").getJSONArray("settings");
            // Only the first settings entry is used. An empty array throws JSONException and lands
            // in the catch.
            JSONObject jSONObject2 = jSONArray.getJSONObject(0);
            ((AppController) splashActivity.getApplication()).appName = jSONObject2.getString("app_name");
            ((AppController) splashActivity.getApplication()).appDescription = jSONObject2.getString("app_description");
            ((AppController) splashActivity.getApplication()).websiteUrl = jSONObject2.getString("website_url");
            // Settings below are read but not stored
            jSONObject2.getString("installation_url");
            // Each getString still throws when its key is missing, so every key here must be
            // present for startup to continue.
            jSONObject2.getString("terms_url");
            ((AppController) splashActivity.getApplication()).emailAddress = jSONObject2.getString("email_address");
            // For example, if "phone1" is absent, appName, appDescription, websiteUrl and
            // emailAddress are already updated, while pageTerms through switchLanguage keep their
            // earlier values.
            jSONObject2.getString("phone1");
            jSONObject2.getString("phone2");
            jSONObject2.getString("address");
            jSONObject2.getString("latitude");
            jSONObject2.getString("longitude");
            jSONObject2.getString("calendar_type");
            jSONObject2.getString("timezone");
            jSONObject2.getString("light_logo_mobile");
            jSONObject2.getString("dark_logo_mobile");
            jSONObject2.getString("breadcrumbs_image");
            jSONObject2.getString("light_ic_launcher");
            jSONObject2.getString("dark_ic_launcher");
            jSONObject2.getString("facebook");
            jSONObject2.getString("instagram");
            jSONObject2.getString("whatsapp");
            jSONObject2.getString("telegram");
            jSONObject2.getString("skype");
            jSONObject2.getString("twitter");
            jSONObject2.getString("linkedin");
            jSONObject2.getString("custom");
            jSONObject2.getString("onesignal_app_id");
            jSONObject2.getString("onesignal_rest_api_key");
            jSONObject2.getString("youtube_api_key");
            jSONObject2.getString("google_map_api_key");
            ((AppController) splashActivity.getApplication()).pageTerms = jSONObject2.getString("page_terms");
            ((AppController) splashActivity.getApplication()).pagePrivacy = jSONObject2.getString("page_privacy");
            ((AppController) splashActivity.getApplication()).pageAbout = jSONObject2.getString("page_about");
            ((AppController) splashActivity.getApplication()).pageAdvertisement = jSONObject2.getString("page_advertisement");
            ((AppController) splashActivity.getApplication()).maintenanceText = jSONObject2.getString("maintenance_text");
            ((AppController) splashActivity.getApplication()).maintenanceAndroid = jSONObject2.getString("maintenance_android");
            jSONObject2.getString("registration");
            jSONObject2.getString("email_verification");
            jSONObject2.getString("mobile_verification");
            ((AppController) splashActivity.getApplication()).showAdvertising = jSONObject2.getString("show_advertising");
            ((AppController) splashActivity.getApplication()).switchLanguage = jSONObject2.getString("switch_language");
            jSONObject2.getString("locale");
            // Reads app_name and app_description again from the JSON. The values are the same as
            // those stored above.
            splashActivity.textViewTitle.setText(jSONObject2.getString("app_name"));
            splashActivity.textViewAppDescription.setText(jSONObject2.getString("app_description"));
            // When enabled, the version check runs next. Otherwise startup goes straight to the
            // maintenance check.
            if (ApiConstants.VERSION_CHECK_ENABLED) {
                // Either call is the last step here, so the title and description are already
                // shown before the next request starts.
                splashActivity.volleyGetLatestVersion();
            } else {
                splashActivity.maintenanceModeCheck();
            }
        } catch (JSONException e) {
            // Any missing key skips all later steps. AppController then holds only the fields set
            // before the failure.
            e.printStackTrace();
            // Uses the same toast and retry button as a network failure, but with action code 6,
            // so a malformed reply is handled apart from a failed request.
            Toast.makeText(splashActivity.getApplicationContext(), splashActivity.getString(R.string.response_error), Toast.LENGTH_LONG).show();
            splashActivity.progressBar.setVisibility(View.GONE);
            splashActivity.btn_try_again_splash_activity.setVisibility(View.VISIBLE);
            splashActivity.btn_try_again_splash_activity.setOnClickListener(new ClickActionListener(this, 6));
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Volley Catch Error: ");
            sb2.append(e);
            // Logs the exception and then the whole reply, so the offending payload can be seen in
            // logcat.
            Log.d("MyTag", sb2.toString());
            StringBuilder sb3 = new StringBuilder();
            sb3.append("Volley Catch Error: ");
            sb3.append(jSONObject);
            Log.d("MyTag", sb3.toString());
        }
    }
}

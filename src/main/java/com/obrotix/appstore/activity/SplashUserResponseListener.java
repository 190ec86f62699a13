/*
 * Copies the signed-in user's profile and wallet credit from a Volley JSON response into
 * AppController's shared fields, where MainActivity later checks userId to choose its menu items.
 * If the splash screen was waiting on this answer, the maintenance check follows. Every field read
 * must be present; a missing one sends the whole response to the catch block. There the error
 * toast and a retry button wired to ClickActionListener code 11 appear, and the progress bar stays
 * visible. Fields already copied before the missing one keep their new values.
 */
package com.obrotix.appstore.activity;

import com.android.volley.Response;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.obrotix.appstore.R;
import com.obrotix.appstore.app.AppController;

import org.json.JSONException;
import org.json.JSONObject;

import app.support.ClickActionListener;

public final class SplashUserResponseListener implements Response.Listener<JSONObject> {
    public final SplashActivity splashActivity;

    public SplashUserResponseListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onResponse(JSONObject response) {
        SplashActivity activity = this.splashActivity;

        try {
            // getJSONObject and getString throw JSONException when a key is absent, which ends the
            // copying at that point.
            JSONObject data = response.getJSONObject("data");
            JSONObject user = data.getJSONObject("user");
            AppController appController = (AppController) activity.getApplication();
            appController.userId = user.getString("id");
            appController.userEmail = user.getString("email");
            appController.userFirstName = user.getString("first_name");
            appController.userLastName = user.getString("last_name");
            appController.userMobile = user.getString("mobile");
            appController.userImage = user.getString("image");
            user.getString("onesignal_player_id");
            appController.userRoleId = user.getString("role_id");
            user.getString("status_id");
            user.getString("last_login");
            user.getString("created_at");
            JSONObject wallet = data.getJSONObject("wallet");
            wallet.getString("currency_id");
            wallet.getString("title");
            // The credit is stored as the string the server sent; it is not parsed as a number.
            appController.walletCredit = wallet.getString("credit");
            // Only when the splash screen set waitingForUser does this answer go on to
            // maintenanceModeCheck; otherwise the fields are stored and nothing further starts
            // here.
            if (activity.waitingForUser) {
                activity.maintenanceModeCheck();
            }
            activity.progressBar.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_toast), Toast.LENGTH_LONG).show();
            activity.btn_try_again_splash_activity.setVisibility(View.VISIBLE);
            // Code 11 tells ClickActionListener which retry this is; it receives this listener as
            // its owner.
            activity.btn_try_again_splash_activity.setOnClickListener(new ClickActionListener(this, 11));
            Log.d("MyTag", "Volley Catch Error: " + e);
            Log.d("MyTag", "Volley Catch Error: " + response);
        }

    }
}

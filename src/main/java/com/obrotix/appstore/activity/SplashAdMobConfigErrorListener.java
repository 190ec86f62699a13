/*
 * Handles a failed Volley request made from the splash screen. It hides the progress bar, shows
 * the error toast and reveals the retry button, wiring it to ClickActionListener with code 9. It
 * then logs the error twice: once as text and once through ErrorLogger.
 */
package com.obrotix.appstore.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.obrotix.appstore.R;

import app.support.ClickActionListener;
import util.ErrorLogger;

public final class SplashAdMobConfigErrorListener implements Response.ErrorListener {
    public final SplashActivity splashActivity;

    public SplashAdMobConfigErrorListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        SplashActivity activity = this.splashActivity;
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_toast), Toast.LENGTH_LONG).show();
        activity.btn_try_again_splash_activity.setVisibility(View.VISIBLE);
        // A new listener is set on every failure and replaces the button's earlier one, so only
        // the latest failure's retry runs.
        activity.btn_try_again_splash_activity.setOnClickListener(new ClickActionListener(this, 9));
        Log.d("MyTag", "Volley Error 1: " + error);
        ErrorLogger.logError(error, new StringBuilder("Volley Error 2: "), "MyTag");
    }
}

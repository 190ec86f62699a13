/*
 * On a failed request, hides the progress bar, shows the error_toast message and reveals the retry
 * button with action code 10. The error is then logged by Log.d and again through ErrorLogger.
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

/**
 * Same handling as SplashAdMobConfigErrorListener. Only the action code given to the retry button differs.
 */
public final class SplashTapsellConfigErrorListener implements Response.ErrorListener {
    public final SplashActivity splashActivity;

    public SplashTapsellConfigErrorListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The activity is read once and reused, so every step acts on the SplashActivity this
        // listener was built with.
        SplashActivity activity = this.splashActivity;
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_toast), Toast.LENGTH_LONG).show();
        activity.btn_try_again_splash_activity.setVisibility(View.VISIBLE);
        // Code 10 is this listener's value. The other splash listeners pass 9, 11 and 12.
        activity.btn_try_again_splash_activity.setOnClickListener(new ClickActionListener(this, 10));
        // The error is logged twice under one tag: inline here, then through ErrorLogger with the
        // "Volley Error 2: " prefix.
        Log.d("MyTag", "Volley Error 1: " + error);
        ErrorLogger.logError(error, new StringBuilder("Volley Error 2: "), "MyTag");
    }
}

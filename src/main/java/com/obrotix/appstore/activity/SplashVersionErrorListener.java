/*
 * On a failed version request, hides the progress bar, shows the response_error toast and reveals
 * the retry button with action code 7. The error is then logged by Log.d and again through
 * ErrorLogger.
 */
package com.obrotix.appstore.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import util.ErrorLogger;
import app.support.ClickActionListener;

import com.obrotix.appstore.R;

public final class SplashVersionErrorListener implements Response.ErrorListener {
    public final SplashActivity activity;

    public SplashVersionErrorListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        String str = "MyTag";
        SplashActivity splashActivity = this.activity;
        splashActivity.progressBar.setVisibility(View.GONE);
        Toast.makeText(splashActivity.getApplicationContext(), splashActivity.getString(R.string.response_error), Toast.LENGTH_LONG).show();
        splashActivity.btn_try_again_splash_activity.setVisibility(View.VISIBLE);
        // Code 7 marks a version failure. Setting it replaces any listener an earlier splash
        // failure left on the same button.
        splashActivity.btn_try_again_splash_activity.setOnClickListener(new ClickActionListener(this, 7));
        StringBuilder sb = new StringBuilder();
        sb.append("Volley Error 1: ");
        sb.append(volleyError);
        Log.d(str, sb.toString());
        // The second log passes the raw error and a "Volley Error 2: " prefix to ErrorLogger.
        ErrorLogger.logError(volleyError, new StringBuilder("Volley Error 2: "), str);
    }
}

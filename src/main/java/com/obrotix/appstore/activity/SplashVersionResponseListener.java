/*
 * Decides from the server's latest version record whether the splash screen can go on. The
 * record's fields are copied onto SplashActivity, where DialogButtonListener later reads
 * download_url. When the installed version code is lower than the server's, a dialog that cannot
 * be cancelled offers the update; otherwise maintenanceModeCheck runs at once. A response that
 * fails to parse goes to SplashVersionErrorListener as a ParseError.
 */
package com.obrotix.appstore.activity;

import com.android.volley.ParseError;
import com.android.volley.Response;

import android.util.Log;

import com.obrotix.appstore.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import org.json.JSONException;
import org.json.JSONObject;


public final class SplashVersionResponseListener implements Response.Listener<JSONObject> {
    public final SplashActivity splashActivity;

    public SplashVersionResponseListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onResponse(JSONObject response) {
        SplashActivity activity = this.splashActivity;

        try {
            JSONObject data = response.getJSONObject("data");
            JSONObject version = data.getJSONObject("version");
            activity.version_title = version.getString("title");
            activity.version_code = version.getString("version_code");
            activity.version_name = version.getString("version_name");
            activity.upgrade_alarm = version.getString("upgrade_alarm");
            activity.download_url = version.getString("download_url");
            activity.release_date = version.getString("release_date");
            // Version codes are compared as integers: an installed 12 against "15" shows a dialog,
            // while against "12" it goes straight to the maintenance check.
            if (activity.installedAppVersionCode < Integer.parseInt(activity.version_code)) {
                // When upgrade_alarm is "1" the update is mandatory, because the dialog's other
                // button only closes the app. Any other value lets the user skip to the
                // maintenance check. In both cases Update opens download_url and closes the splash
                // screen.
                if (activity.upgrade_alarm.equals("1")) {
                    // setCancelable(false) stops the back key and outside taps from dismissing the
                    // dialog, so the user must choose one of its two buttons.
                    new MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme)
                            .setTitle(activity.version_title)
                            .setMessage(activity.getString(R.string.update_available_message))
                            .setPositiveButton(R.string.update, new DialogButtonListener(this, 1))
                            .setNeutralButton(R.string.cancel, new DialogButtonListener(this, 0))
                            .setCancelable(false).show();
                } else {
                    new MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme)
                            .setTitle(activity.version_title)
                            .setMessage(R.string.update_available_message)
                            .setPositiveButton(R.string.update, new DialogButtonListener(this, 3))
                            .setNeutralButton(R.string.maintenance_mode, new DialogButtonListener(this, 2))
                            .setCancelable(false).show();
                }
            } else {
                activity.maintenanceModeCheck();
            }
        } catch (JSONException e) {
            // Version fields copied before the failure stay on the activity.
            e.printStackTrace();
            Log.d("MyTag", "Volley Catch Error: " + e);
            Log.d("MyTag", "Volley Catch Error: " + response);
            // An answer that can't be read fails as a request error does: the retry button shows.
            new SplashVersionErrorListener(activity).onErrorResponse(new ParseError(e));
        }

    }
}

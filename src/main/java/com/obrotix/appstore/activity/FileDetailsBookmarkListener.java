/*
 * Reads the bookmark state for FileDetailsActivity from data.is_bookmarked and stores it on the
 * activity. It then calls invalidateOptionsMenu() so the menu is rebuilt from the new value. A
 * network failure is shown in a toast and logged, and isBookmarked is not changed.
 */
package com.obrotix.appstore.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import util.ErrorLogger;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public final class FileDetailsBookmarkListener implements Response.ErrorListener, Response.Listener<JSONObject> {
    public final FileDetailsActivity activity;

    public FileDetailsBookmarkListener(FileDetailsActivity fileDetailsActivity) {
        this.activity = fileDetailsActivity;
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        FileDetailsActivity fileDetailsActivity = this.activity;
        try {
            // Kept as a string, just as the server sent it. org.json's getString also turns a
            // boolean or number value into its text.
            fileDetailsActivity.isBookmarked = jSONObject.getJSONObject("data").getString("is_bookmarked");
            fileDetailsActivity.invalidateOptionsMenu();
        } catch (JSONException e) {
            // A malformed response is only logged, and isBookmarked and the menu stay as they are.
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        FileDetailsActivity fileDetailsActivity = this.activity;
        // Uses the application context for the toast and leaves the bookmark state and menu as
        // they were.
        Toast.makeText(fileDetailsActivity.getApplicationContext(), "Volley Error: " + volleyError.getMessage(), Toast.LENGTH_LONG).show();
        Log.d("MyTag", "Volley Error 1: " + volleyError);
        ErrorLogger.logError(volleyError, new StringBuilder("Volley Error 2: "), "MyTag");
    }
}

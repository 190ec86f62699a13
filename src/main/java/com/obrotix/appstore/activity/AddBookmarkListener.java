/*
 * Handles the server reply to an add-bookmark request for FileDetailsActivity. A reply holding a
 * "data" object re-enables the add menu item, shows a toast, marks the file as bookmarked and
 * rebuilds the options menu.
 */
package com.obrotix.appstore.activity;

import com.obrotix.appstore.R;
import com.android.volley.Response;

import android.view.View;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;


public final class AddBookmarkListener implements Response.Listener<JSONObject> {
    public final FileDetailsActivity activity;
    public AddBookmarkListener(FileDetailsActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onResponse(JSONObject response) {
        FileDetailsActivity activity = this.activity;
        try {
            // Read only so that a reply without "data" throws here and skips all four steps,
            // leaving the flag and the menu item unchanged.
            JSONObject jOnj_data = response.getJSONObject("data");
            activity.menuToolbarAddToBookmark.setEnabled(true);
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.bookmark_added), Toast.LENGTH_LONG).show();
            activity.isBookmarked = "1";
            activity.invalidateOptionsMenu();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.progressBar.setVisibility(View.INVISIBLE);
    }
}

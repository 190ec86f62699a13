/*
 * Handles the reply to a remove-bookmark request and mirrors AddBookmarkListener. A reply with
 * "data" re-enables the remove menu item, shows a toast, sets isBookmarked to "0" and rebuilds the
 * options menu.
 */
package com.obrotix.appstore.activity;

import com.obrotix.appstore.R;
import com.android.volley.Response;

import android.view.View;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;


public final class RemoveBookmarkListener implements Response.Listener<JSONObject> {
    public final FileDetailsActivity activity;
    public RemoveBookmarkListener(FileDetailsActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onResponse(JSONObject response) {
        FileDetailsActivity activity = this.activity;
        try {
            JSONObject jOnj_data = response.getJSONObject("data");
            activity.menuToolbarRemoveFromBookmark.setEnabled(true);
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.bookmark_removed), Toast.LENGTH_LONG).show();
            activity.isBookmarked = "0";
            // Makes the activity rebuild its options menu, so the menu is prepared again with the
            // new isBookmarked value.
            activity.invalidateOptionsMenu();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.progressBar.setVisibility(View.INVISIBLE);
    }
}

package com.obrotix.appstore.activity;

import com.android.volley.Response;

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
            JSONObject jOnj_data = response.getJSONObject("data");
            activity.menuToolbarAddToBookmark.setEnabled(true);
            Toast.makeText(activity.getApplicationContext(), activity.getString(2131886489), 1).show();
            activity.isBookmarked = "1";
            activity.invalidateOptionsMenu();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.progressBar.setVisibility(4);
    }
}

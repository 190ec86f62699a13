package com.obrotix.appstore.activity;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import network.JsonResponseListener;

public final class RemoveBookmarkListener implements JsonResponseListener {
    public final FileDetailsActivity activity;
    public RemoveBookmarkListener(FileDetailsActivity activity2) {
        activity = activity2;
    }
    @Override
    public final void onJsonResponse(JSONObject response) {
        FileDetailsActivity activity = this.activity;
        try {
            JSONObject jOnj_data = response.getJSONObject("data");
            activity.menuToolbarRemoveFromBookmark.setEnabled(true);
            Toast.makeText(activity.getApplicationContext(), activity.getString(2131886490), 1).show();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        activity.progressBar.setVisibility(4);
    }
}

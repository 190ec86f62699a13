/*
 * Acts as both success and error listener for FileDetailsActivity's ads request. onResponse turns
 * each entry of data.ads into an AdModel, adds it to the activity's list, refreshes the adapter
 * and shows the ad card. The progress bar is hidden afterwards whether parsing worked or not.
 * onErrorResponse picks its reaction from mode: 0 shows a toast and logs, and any other value logs
 * and hides the progress bar.
 */
package com.obrotix.appstore.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import util.ErrorLogger;

import android.util.Log;
import android.widget.Toast;

import model.AdModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FileDetailsAdsListener implements Response.ErrorListener, Response.Listener<JSONObject> {
    /**
     * Read only by onErrorResponse; onResponse behaves the same for every mode.
     */
    public final int mode;
    public final FileDetailsActivity activity;

    public FileDetailsAdsListener(FileDetailsActivity fileDetailsActivity, int mode) {
        this.mode = mode;
        this.activity = fileDetailsActivity;
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        FileDetailsActivity fileDetailsActivity = this.activity;
        try {
            JSONArray jSONArray = jSONObject.getJSONObject("data").getJSONArray("ads");
            // The result is discarded and has no effect on the loop.
            jSONArray.length();
            for (int i = 0; i < jSONArray.length(); i++) {
                AdModel adModel = new AdModel();
                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                adModel.id = jSONObject2.getString("id");
                adModel.title = jSONObject2.getString("title");
                // description is not stored, but a missing one still throws and stops adding
                // further ads.
                jSONObject2.getString("description");
                // The image and url fields are required too. A missing key throws and ends the
                // loop with the earlier ads kept.
                adModel.image = jSONObject2.getString("image");
                adModel.link = jSONObject2.getString("url");
                fileDetailsActivity.adModelList.add(adModel);
                fileDetailsActivity.adAdapter.notifyDataSetChanged();
                // 0 is View.VISIBLE. The card is shown only once at least one ad has been added,
                // so an empty array leaves it as it was.
                fileDetailsActivity.cardViewAd.setVisibility(0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("MyTag", "Volley Catch Error: " + e);
            Toast.makeText(fileDetailsActivity, "Volley Catch Error: " + e, Toast.LENGTH_LONG).show();
        }
        // 4 is View.INVISIBLE, so the bar stops showing but keeps its layout space.
        fileDetailsActivity.progressBar.setVisibility(4);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        switch (this.mode) {
            // Mode 0 only reports the error and leaves the progress bar as it is.
            case 0:
                FileDetailsActivity fileDetailsActivity = this.activity;
                Toast.makeText(fileDetailsActivity.getApplicationContext(), "Volley Error: " + volleyError.getMessage(), Toast.LENGTH_LONG).show();
                Log.d("MyTag", "Volley Error 1: " + volleyError);
                ErrorLogger.logError(volleyError, new StringBuilder("Volley Error 2: "), "MyTag");
                break;
            default:
                ErrorLogger.logError(volleyError, ErrorLogger.buildErrorMessage("Volley Error 1: ", volleyError, "MyTag", "Volley Error 2: "), "MyTag");
                this.activity.progressBar.setVisibility(4);
                break;
        }
    }
}

/*
 * Acts as both success and error listener for FileDetailsActivity's image gallery request.
 * onResponse turns each entry of data.images into an ImageGalleryModel with id and image, appends
 * it to the gallery list, refreshes the adapter and shows the gallery card. onErrorResponse shows
 * a toast and logs the failure without touching the progress bar.
 */
package com.obrotix.appstore.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import util.ErrorLogger;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import model.ImageGalleryModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FileDetailsImagesListener implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final FileDetailsActivity activity;

    public FileDetailsImagesListener(FileDetailsActivity fileDetailsActivity) {
        this.activity = fileDetailsActivity;
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        FileDetailsActivity fileDetailsActivity = this.activity;
        try {
            JSONArray jSONArray = jSONObject.getJSONObject("data").getJSONArray("images");
            // The result is discarded; the loop reads the length again on every pass.
            jSONArray.length();
            for (int i = 0; i < jSONArray.length(); i++) {
                ImageGalleryModel imageGalleryModel = new ImageGalleryModel();
                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                imageGalleryModel.id = jSONObject2.getString("id");
                imageGalleryModel.image = jSONObject2.getString("image");
                fileDetailsActivity.imageGalleryModelList.add(imageGalleryModel);
                fileDetailsActivity.imageGalleryAdapter.notifyDataSetChanged();
                // Reached only when the array has at least one entry, so an empty gallery leaves
                // the card as it was.
                fileDetailsActivity.cardViewImageGallery.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            // A missing id or image ends the loop. Images added before it stay in the list, and no
            // toast is shown to the user.
            e.printStackTrace();
            Log.d("MyTag", "Volley Image Gallery Catch Error: " + e);
        }
        // This runs after both a successful parse and a parse failure.
        fileDetailsActivity.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        FileDetailsActivity fileDetailsActivity = this.activity;
        // Unlike onResponse, this path leaves the progress bar as it is.
        Toast.makeText(fileDetailsActivity.getApplicationContext(), "Volley Error: " + volleyError.getMessage(), Toast.LENGTH_LONG).show();
        Log.d("MyTag", "Volley Error 1: " + volleyError);
        ErrorLogger.logError(volleyError, new StringBuilder("Volley Error 2: "), "MyTag");
    }
}

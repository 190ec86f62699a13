/*
 * Parses the random-ads answer into AdModel entries on PostDetailsActivity's list, refreshing its
 * adapter and showing the ad card as each ad is added. On a JSONException it logs the error and
 * toasts it. After a successful parse or a JSONException, it hides the progress bar and the
 * overlay frame, so the screen is not left blocked once the answer arrives.
 */
package adsupport;

import com.android.volley.Response;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.obrotix.appstore.activity.PostDetailsActivity;

import model.AdModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the post details ads row from the random-ads answer, as FileDetailsAdsListener does for
 * file details, then hides the loading overlay.
 */
public final class AdResponseListener implements Response.Listener<JSONObject> {
    public final PostDetailsActivity activity;

    public AdResponseListener(PostDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        PostDetailsActivity postDetailsActivity = this.activity;
        try {
            // A missing data or ads key throws JSONException before any ad is added, and the
            // card's visibility is left as it was; an empty array adds nothing and likewise leaves
            // the card untouched.
            JSONArray ads = response.getJSONObject("data").getJSONArray("ads");
            for (int i = 0; i < ads.length(); i++) {
                AdModel adModel = new AdModel();
                JSONObject ad = ads.getJSONObject(i);
                adModel.id = ad.getString("id");
                adModel.title = ad.getString("title");
                ad.getString("description");
                adModel.image = ad.getString("image");
                adModel.link = ad.getString("url");
                postDetailsActivity.adModelList.add(adModel);
                postDetailsActivity.adAdapter.notifyDataSetChanged();
                postDetailsActivity.cardViewAd.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            Log.d("MyTag", "Volley Catch Error: " + e);
            Toast.makeText(postDetailsActivity, "Volley Catch Error: " + e, Toast.LENGTH_LONG).show();
        }
        postDetailsActivity.progressBarPostDetails.setVisibility(View.INVISIBLE);
        postDetailsActivity.frameLayout.setVisibility(View.INVISIBLE);
    }
}

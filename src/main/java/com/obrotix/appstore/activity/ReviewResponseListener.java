/*
 * Fills ReviewActivity's list from a response shaped as data.reviews, an array of objects. For
 * each entry it builds a ReviewModel with names, image, description, rating and a creation date
 * formatted by ApiConstants.formatDate, appends the model to reviewModelList and notifies
 * reviewAdapter. An empty array shows the no_reviews toast, and a JSON error shows a toast with
 * the exception text. The progress bar is hidden in every case.
 */
package com.obrotix.appstore.activity;

import com.obrotix.appstore.R;
import com.android.volley.Response;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import config.ApiConstants;
import model.ReviewModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReviewResponseListener implements Response.Listener<JSONObject> {
    public final ReviewActivity activity;

    public ReviewResponseListener(ReviewActivity reviewActivity) {
        this.activity = reviewActivity;
    }

    @Override
    public final void onResponse(JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject;
        ReviewActivity reviewActivity = this.activity;
        View view = reviewActivity.materialCardViewReview;
        // The card is made visible before parsing, so it shows even when the response turns out to
        // be malformed.
        view.setVisibility(View.VISIBLE);
        try {
            JSONArray jSONArray = jSONObject2.getJSONObject("data").getJSONArray("reviews");
            // With an empty array only the toast appears, because the loop below adds nothing.
            if (jSONArray.length() == 0) {
                Toast.makeText(reviewActivity, reviewActivity.getString(R.string.no_reviews), Toast.LENGTH_LONG).show();
            }
            for (int i = 0; i < jSONArray.length(); i++) {
                ReviewModel reviewModel = new ReviewModel();
                JSONObject jSONObject3 = jSONArray.getJSONObject(i);
                // The id and title values are discarded, but reading them still requires both
                // keys; if either key is missing, the call throws and parsing stops.
                jSONObject3.getString("id");
                reviewModel.firstName = jSONObject3.getString("first_name");
                reviewModel.lastName = jSONObject3.getString("last_name");
                reviewModel.profileImage = jSONObject3.getString("profile_image");
                jSONObject3.getString("title");
                reviewModel.description = jSONObject3.getString("description");
                reviewModel.rating = jSONObject3.getString("rating");
                String string2 = jSONObject3.getString("created_at");
                reviewModel.createdAt = ApiConstants.formatDate(reviewActivity.getBaseContext(), string2);
                // Each entry is added and the adapter notified inside the loop, so entries parsed
                // before a failure stay in the list. For example, with three reviews and a bad
                // second one, only the first review is shown.
                reviewActivity.reviewModelList.add(reviewModel);
                reviewActivity.reviewAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            StringBuilder sb = new StringBuilder();
            sb.append("Volley Catch Error: ");
            sb.append(e);
            Log.d("MyTag", sb.toString());
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Volley Catch Error: ");
            sb2.append(e);
            String str3 = sb2.toString();
            Toast.makeText(reviewActivity, str3, Toast.LENGTH_LONG).show();
        }
        reviewActivity.progressBar.setVisibility(View.INVISIBLE);
    }
}

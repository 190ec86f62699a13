/*
 * Handles the reply after FileDetailsActivity submits a review. A reply with a "data" object
 * clears the title and description fields and shows a dialog that can't be dismissed by back or an
 * outside tap. Its positive button names the review total, and its negative button closes it.
 * Otherwise the raw reply goes to a toast and the log. Both paths then restore the add-review
 * button and hide the progress bar.
 */
package com.obrotix.appstore.activity;

import com.obrotix.appstore.R;
import com.android.volley.Response;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import dialog.DialogClickListener;

public final class ReviewSuccessListener implements Response.Listener<JSONObject> {
    public final FileDetailsActivity activity;
    public ReviewSuccessListener(FileDetailsActivity activity) {
        this.activity = activity;
    }

    @Override // Response.Listener<JSONObject>
    public final void onResponse(JSONObject response) {
        FileDetailsActivity activity = this.activity;
        try {
            // Read only so that a missing "data" key throws and skips clearing the form.
            JSONObject data = response.getJSONObject("data");

            activity.tf_review_title.setText("");
            activity.tf_review_description.setText("");

            // total_reviews holds the count stored by FileDetailsListener at the last details
            // load, and that count is what the positive button shows.
            new MaterialAlertDialogBuilder(
                    activity,
                    R.style.MaterialAlertDialog_Material3
            ).setTitle(R.string.add_review).setMessage(R.string.review_submitted).setPositiveButton(
                    activity.getBaseContext().getResources().getString(
                            R.string.show_reviews,
                            activity.total_reviews
                    ),
                    new DialogClickListener(
                            this,
                            1
                    )
            ).setNegativeButton(R.string.close, new CancelClickListener(0)).setCancelable(false).show();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(
                    activity,
                    String.valueOf(response),
                    Toast.LENGTH_LONG
            ).show();
            Log.d("MyTag", "Volley Catch Error 1: " + e);
            Log.d("MyTag", "Volley Catch Error 2: " + response);
        }
        activity.btn_add_review.setEnabled(true);
        activity.btn_add_review.setText(R.string.add_review);
        activity.progressBar.setVisibility(View.INVISIBLE);
    }
}

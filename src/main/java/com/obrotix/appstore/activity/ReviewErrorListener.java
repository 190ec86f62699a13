/*
 * Restores FileDetailsActivity's review form after a failed review request. After logging, it
 * re-enables the add-review button, resets its label and hides the progress bar so the user can
 * submit again.
 */
package com.obrotix.appstore.activity;

import com.obrotix.appstore.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import util.ErrorLogger;

import android.view.View;

public final class ReviewErrorListener implements Response.ErrorListener {
    public final FileDetailsActivity activity;
    public ReviewErrorListener(FileDetailsActivity activity) {
        this.activity = activity;
    }

    @Override // Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        // logs the error under both prefixes
        ErrorLogger.logError(volleyError, ErrorLogger.buildErrorMessage("VolleyError 1: ", volleyError, "MyTag", "VolleyError 2: "), "MyTag");
        FileDetailsActivity activity = this.activity;
        // These three steps match the end of ReviewSuccessListener, so the form ends in the same
        // state on either outcome.
        activity.btn_add_review.setEnabled(true);
        activity.btn_add_review.setText(R.string.add_review);
        activity.progressBar.setVisibility(View.INVISIBLE);
    }
}

/*
 * Handles a failed add-comment request on PostDetailsActivity. It logs the Volley error through
 * ErrorLogger, then re-enables the add-comment button with its normal label and hides the progress
 * bar and overlay, so the user can send the comment again.
 */
package com.obrotix.appstore.activity;

import com.obrotix.appstore.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import util.ErrorLogger;

public final class AddCommentErrorListener implements Response.ErrorListener {
    public final PostDetailsActivity activity;

    public AddCommentErrorListener(PostDetailsActivity postDetailsActivity) {
        this.activity = postDetailsActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        String str = "MyTag";
        ErrorLogger.logError(volleyError, ErrorLogger.buildErrorMessage("VolleyError 1: ", volleyError, str, "VolleyError 2: "), str);
        PostDetailsActivity postDetailsActivity = this.activity;
        postDetailsActivity.btn_add_comment.setEnabled(true);
        postDetailsActivity.btn_add_comment.setText(R.string.add_comment);
        // 4 is View.INVISIBLE, for both views.
        postDetailsActivity.progressBarPostDetails.setVisibility(4);
        postDetailsActivity.frameLayout.setVisibility(4);
    }
}

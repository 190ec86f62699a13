package com.obrotix.appstore.activity;

import app.logging.ErrorLogger;
import app.network.ErrorListener;
import app.network.RequestError;

public final class PostDetailsErrorListener implements ErrorListener {
    public final PostDetailsActivity activity;

    public PostDetailsErrorListener(PostDetailsActivity postDetailsActivity) {
        this.activity = postDetailsActivity;
    }

    @Override
    public final void onErrorResponse(RequestError volleyError) {
        String str = "MyTag";
        ErrorLogger.logError(volleyError, ErrorLogger.buildErrorMessage("VolleyError 1: ", volleyError, str, "VolleyError 2: "), str);
        PostDetailsActivity postDetailsActivity = this.activity;
        postDetailsActivity.btn_add_comment.setEnabled(true);
        postDetailsActivity.btn_add_comment.setText(2131886328);
        postDetailsActivity.progressBarPostDetails.setVisibility(4);
        postDetailsActivity.frameLayout.setVisibility(4);
    }
}

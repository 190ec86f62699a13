package com.obrotix.appstore.activity;

import network.RequestError;
import network.RequestErrorListener;
import util.ErrorLogger;

public final class ReviewErrorListener implements RequestErrorListener {
    public final FileDetailsActivity activity;
    public ReviewErrorListener(FileDetailsActivity activity2) {
        activity = activity2;
    }

    @Override // network.RequestErrorListener
    public final void onRequestError(RequestError volleyError) {
        // logs the error under both prefixes
        ErrorLogger.appendAndLog(volleyError, ErrorLogger.logAndBuild("VolleyError 1: ", volleyError, "MyTag", "VolleyError 2: "), "MyTag");
        FileDetailsActivity activity = this.activity;
        activity.btn_add_review.setEnabled(true);
        activity.btn_add_review.setText(2131886330);
        activity.progressBar.setVisibility(4);
    }
}

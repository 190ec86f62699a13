/*
 * Volley error listener for FileDetailsActivity. It logs through ErrorLogger with labels chosen by
 * mode, image-gallery labels for 0 and general Volley labels for any other value, and then hides
 * the activity's progress bar.
 */
package com.obrotix.appstore.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import util.ErrorLogger;

import android.view.View;

public final class FileDetailsImageGalleryErrorListener implements Response.ErrorListener {
    public final int mode;
    public final FileDetailsActivity activity;

    public FileDetailsImageGalleryErrorListener(FileDetailsActivity fileDetailsActivity, int mode) {
        this.mode = mode;
        this.activity = fileDetailsActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Both branches assign this, so the shared step after the switch always has the activity
        // to use.
        FileDetailsActivity fileDetailsActivity;
        switch (this.mode) {
            case 0:
                ErrorLogger.logError(volleyError, ErrorLogger.buildErrorMessage("Volley Image Gallery Error 1: ", volleyError, "MyTag", "Volley Image Gallery Error 2: "), "MyTag");
                fileDetailsActivity = this.activity;
                break;
            default:
                ErrorLogger.logError(volleyError, ErrorLogger.buildErrorMessage("Volley Error 1: ", volleyError, "MyTag", "Volley Error 2: "), "MyTag");
                fileDetailsActivity = this.activity;
                break;
        }
        // Every mode hides the progress bar.
        fileDetailsActivity.progressBar.setVisibility(View.INVISIBLE);
    }
}

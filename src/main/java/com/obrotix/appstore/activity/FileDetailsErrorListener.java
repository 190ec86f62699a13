/*
 * Volley error listener for FileDetailsActivity requests, with three reactions chosen by mode.
 * Mode 0 shows the Volley message in a toast and logs it. Mode 1 logs through
 * ErrorLogger.buildErrorMessage and hides the progress bar. Any other value shows a toast, logs
 * the error and its message with Log.d and hides the progress bar.
 */
package com.obrotix.appstore.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import util.ErrorLogger;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

public final class FileDetailsErrorListener implements Response.ErrorListener {
    public final int mode;
    public final FileDetailsActivity activity;

    public FileDetailsErrorListener(FileDetailsActivity fileDetailsActivity, int mode) {
        this.mode = mode;
        this.activity = fileDetailsActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        switch (this.mode) {
            // Mode 0 leaves the progress bar as it is, unlike the other two branches.
            case 0:
                FileDetailsActivity fileDetailsActivity = this.activity;
                Toast.makeText(fileDetailsActivity.getApplicationContext(), "Volley Error: " + volleyError.getMessage(), Toast.LENGTH_LONG).show();
                Log.d("MyTag", "Volley Error 1: " + volleyError);
                ErrorLogger.logError(volleyError, new StringBuilder("Volley Error 2: "), "MyTag");
                break;
            case 1:
                // Mode 1 shows no toast; the error only goes to the log.
                ErrorLogger.logError(volleyError, ErrorLogger.buildErrorMessage("Volley Error 1: ", volleyError, "MyTag", "Volley Error 2: "), "MyTag");
                this.activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            default:
                // The default branch logs the error object and getMessage() directly instead of
                // through ErrorLogger.
                FileDetailsActivity fileDetailsActivity2 = this.activity;
                Toast.makeText(fileDetailsActivity2.getApplicationContext(), "Volley Error: " + volleyError.getMessage(), Toast.LENGTH_LONG).show();
                Log.d("MyTag", "Volley Error 1: " + volleyError);
                Log.d("MyTag", "Volley Error 2: " + volleyError.getMessage());
                fileDetailsActivity2.progressBar.setVisibility(View.INVISIBLE);
                break;
        }
    }
}

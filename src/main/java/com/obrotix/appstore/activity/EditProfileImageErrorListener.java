/*
 * Volley error listener for the profile image upload. It logs the error through ErrorLogger and
 * puts the screen back for another try: the edit button is enabled again, its label is reset to
 * the update text and the progress bar is hidden.
 */
package com.obrotix.appstore.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import util.ErrorLogger;

import android.view.View;

import com.obrotix.appstore.R;

public final class EditProfileImageErrorListener implements Response.ErrorListener {
    public final EditProfileImageActivity activity;

    public EditProfileImageErrorListener(EditProfileImageActivity editProfileImageActivity) {
        this.activity = editProfileImageActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ErrorLogger.logError(volleyError, ErrorLogger.buildErrorMessage("VolleyError 1: ", volleyError, "MyTag", "VolleyError 2: "), "MyTag");
        EditProfileImageActivity editProfileImageActivity = this.activity;
        // These three steps are the same ones EditProfileImageResponseListener runs at its end, so
        // success and failure leave the button in the same state.
        editProfileImageActivity.btn_edit.setEnabled(true);
        editProfileImageActivity.btn_edit.setText(R.string.update_button);
        editProfileImageActivity.progressBar.setVisibility(View.INVISIBLE);
    }
}

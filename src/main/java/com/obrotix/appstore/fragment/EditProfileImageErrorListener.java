/*
 * On a failed Volley request, logs the error under "MyTag", then resets the owning fragment's edit
 * button and hides its progress bar so the user can try again.
 */
package com.obrotix.appstore.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.view.View;

import com.obrotix.appstore.R;

import util.ErrorLogger;

public final class EditProfileImageErrorListener implements Response.ErrorListener {
    public final EditProfileImageFragment fragment;

    public EditProfileImageErrorListener(EditProfileImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ErrorLogger.logError(volleyError,
                ErrorLogger.buildErrorMessage("VolleyError 1: ", volleyError, "MyTag", "VolleyError 2: "), "MyTag");
        // Volley delivers errors on the main thread, so the fragment's views can be changed here
        // directly.
        fragment.btn_edit.setEnabled(true);
        fragment.btn_edit.setText(R.string.title_edit_info);
        fragment.progressBar.setVisibility(View.INVISIBLE);
    }
}

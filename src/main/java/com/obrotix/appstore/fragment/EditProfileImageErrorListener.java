package com.obrotix.appstore.fragment;

import android.view.View;

import com.obrotix.appstore.R;

import util.ErrorLogger;

public final class EditProfileImageErrorListener implements g.k_2 {
    public final EditProfileImageFragment fragment;

    public EditProfileImageErrorListener(EditProfileImageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * On a failed request this undoes the busy state: the button is re-enabled and relabelled and
     * the progress bar is hidden, so the edit can be tried again.
     */
    @Override
    public final void b(g.m_2 volleyError) {
        ErrorLogger.endErrorLog(volleyError,
                ErrorLogger.beginErrorLog("VolleyError 1: ", volleyError, "MyTag", "VolleyError 2: "), "MyTag");
        fragment.btn_edit.setEnabled(true);
        fragment.btn_edit.setText(R.string.title_edit_info);
        fragment.progressBar.setVisibility(View.INVISIBLE);
    }
}

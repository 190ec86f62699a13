/*
 * Restores the registration screen after a failed Volley request: the error is logged, the
 * register button is re-enabled with its normal label and the progress bar is hidden, so the user
 * can submit again.
 */
package com.obrotix.appstore.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.util.Log;
import android.view.View;

import com.obrotix.appstore.R;


public final class RegisterErrorListener implements Response.ErrorListener {
    public final RegisterFragment registerFragment;

    public RegisterErrorListener(RegisterFragment registerFragment) {
        this.registerFragment = registerFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.d("MyTag", "VolleyError 1: " + error);
        Log.d("MyTag", "VolleyError 2: " + error.toString());
        final RegisterFragment registerFragment = this.registerFragment;
        // Re-enabling the button is what allows another registration attempt after a failure.
        registerFragment.btn_register.setEnabled(true);
        registerFragment.btn_register.setText(R.string.register);
        registerFragment.progressBarRegisterFragment.setVisibility(View.INVISIBLE);
    }
}

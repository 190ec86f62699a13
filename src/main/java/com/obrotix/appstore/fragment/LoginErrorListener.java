/*
 * Restores the login form after a failed login request. The Volley error is logged under one tag
 * with its two prefixes. Then the button is made clickable again with its sign-in label, and the
 * progress bar is hidden.
 */
package com.obrotix.appstore.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.view.View;

import com.obrotix.appstore.R;

import util.ErrorLogger;

public final class LoginErrorListener implements Response.ErrorListener {
    public final LoginFragment loginFragment;

    public LoginErrorListener(LoginFragment fragment) {
        this.loginFragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ErrorLogger.logError(volleyError, ErrorLogger.buildErrorMessage("VolleyError 1: ", volleyError, "MyTag", "VolleyError 2: "), "MyTag");
        LoginFragment fragment = this.loginFragment;
        // These calls touch the fragment's views directly, which works because Volley delivers
        // errors on the main thread by default.
        fragment.btn_login.setEnabled(true);
        fragment.btn_login.setText(R.string.action_sign_in);
        // The bar is hidden but keeps its space.
        fragment.progressBarLoginFragment.setVisibility(View.INVISIBLE);
    }
}

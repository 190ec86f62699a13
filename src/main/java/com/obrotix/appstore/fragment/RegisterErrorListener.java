package com.obrotix.appstore.fragment;

import android.util.Log;
import android.view.View;

import com.obrotix.appstore.R;

import g.k_2;
import g.m_2;

/**
 * On a failed register request this only restores the form: the button is re-enabled with its
 * label and the spinner hidden. The user stays on the screen to retry.
 */
public final class RegisterErrorListener implements k_2 {
    public final RegisterFragment registerFragment;

    public RegisterErrorListener(RegisterFragment registerFragment) {
        this.registerFragment = registerFragment;
    }

    @Override
    public final void b(m_2 error) {
        Log.d("MyTag", "VolleyError 1: " + error);
        Log.d("MyTag", "VolleyError 2: " + error.toString());
        final RegisterFragment registerFragment = this.registerFragment;
        registerFragment.btn_register.setEnabled(true);
        registerFragment.btn_register.setText(R.string.register);
        registerFragment.progressBarRegisterFragment.setVisibility(View.INVISIBLE);
    }
}

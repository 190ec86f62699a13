/*
 * Handles a failed profile update for EditProfileInformationFragment. It logs the error and
 * returns the edit button and progress bar to their idle state. If the fragment is still attached,
 * it then replaces the main container with a NoItemFragment showing the no-connection message.
 * Every failure takes this same path whatever the error was.
 */
package com.obrotix.appstore.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obrotix.appstore.R;

public final class ProfileUpdateErrorListener implements Response.ErrorListener {

    public final EditProfileInformationFragment fragment;

    public ProfileUpdateErrorListener(EditProfileInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {

        Log.d("MyTag", "VolleyError 1: " + error);
        Log.d("MyTag", "VolleyError 2: " + error.getMessage());

        EditProfileInformationFragment fragment = this.fragment;
        // The button and progress bar are reset before the attachment check, so this reset happens
        // on every failure.
        fragment.btn_edit.setEnabled(true);
        fragment.btn_edit.setText(R.string.signup_button);
        fragment.progressBar.setVisibility(View.INVISIBLE);

        // Once the user has left this screen there is nothing to replace.
        if (!fragment.isAdded()) {
            return;
        }

        // No Internet Connection
        String noInternetTitle = fragment.getString(R.string.title_no_internet_connection);
        String noInternetMessage = fragment.getString(R.string.message_no_internet_connection);
        String noInternetButton = fragment.getString(R.string.option_refresh);

        Fragment mFragment = new NoItemFragment();

        Bundle mBundle = new Bundle();
        // The screen title and the message title are the same string.
        mBundle.putString("theTitle", fragment.getString(R.string.title_no_internet_connection));
        // The image is named by a string that the no-item screen receives as an argument.
        mBundle.putString("messageImage", "img_no_internet_satellite");
        mBundle.putString("messageTitle", noInternetTitle);
        mBundle.putString("messageDescription", noInternetMessage);
        mBundle.putString("messageButton", noInternetButton);

        mFragment.setArguments(mBundle);

        // commitAllowingStateLoss is used because an error can arrive after the activity has saved
        // its state, when commit() would throw an IllegalStateException; in that case the
        // replacement may not survive a restore.
        fragment.getParentFragmentManager().beginTransaction()
                .replace(R.id.mainFragmentContainer, mFragment)
                .commitAllowingStateLoss();
    }
}

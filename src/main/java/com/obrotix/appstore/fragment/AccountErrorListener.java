/*
 * Handles a failed Volley request made for the account screen: it logs the error and hides that
 * screen's progress bar. If the fragment is still attached, it replaces the main container with a
 * NoItemFragment that shows a no-connection image, title and description and a button labelled to
 * open settings.
 */
package com.obrotix.appstore.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obrotix.appstore.R;


public final class AccountErrorListener implements Response.ErrorListener {
    public final AccountFragment accountFragment;

    public AccountErrorListener(AccountFragment accountFragment) {
        this.accountFragment = accountFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.d("MyTag", "VolleyError 1: " + error);
        Log.d("MyTag", "VolleyError 2: " + error.toString());
        final AccountFragment accountFragment = this.accountFragment;
        // Hidden before the attachment check, so the spinner stops even when the screen is no
        // longer shown.
        accountFragment.progressBar.setVisibility(View.INVISIBLE);

        // Once the user has left this screen there is nothing to replace.
        if (!accountFragment.isAdded()) {
            return;
        }

        // getString throws on a detached fragment, which is why these lookups come only after the
        // isAdded check.
        String messageTitle = accountFragment.getString(R.string.no_connection);
        String messageDescription = accountFragment.getString(R.string.please_check_your_connection);
        String messageButton = accountFragment.getString(R.string.open_settings);

        Fragment noItemFragment = new NoItemFragment();
        Bundle args = new Bundle();
        // The no-connection text serves as both the screen title and the message title.
        args.putString("theTitle", accountFragment.getString(R.string.no_connection));
        args.putString("messageImage", "img_no_internet_satellite");
        args.putString("messageTitle", messageTitle);
        args.putString("messageDescription", messageDescription);
        args.putString("messageButton", messageButton);
        noItemFragment.setArguments(args);
        FragmentManager fragmentManager = accountFragment.getParentFragmentManager();
        // commitAllowingStateLoss lets the swap go through even if the activity has already saved
        // its state by the time the error arrives; this replacement is not put on the back stack.
        fragmentManager.beginTransaction().replace(R.id.mainFragmentContainer, noItemFragment).commitAllowingStateLoss();
    }
}

/*
 * Handles a failed languages request for LanguageFragment. It logs the Volley error and hides the
 * spinner. While the fragment is still attached, it replaces mainFragmentContainer with a
 * NoItemFragment that shows the no-internet image, the error texts and a retry label, and it
 * passes the fragment's title along.
 */
package com.obrotix.appstore.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obrotix.appstore.R;

import util.ErrorLogger;

public final class LanguagesErrorListener implements Response.ErrorListener {
    public final LanguageFragment languageFragment;

    public LanguagesErrorListener(LanguageFragment languageFragment) {
        this.languageFragment = languageFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Logging happens before any fragment call, so it is recorded even when the screen was
        // already left.
        ErrorLogger.logError(error, ErrorLogger.buildErrorMessage("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");
        LanguageFragment fragment = this.languageFragment;
        //hide progress bar
        fragment.progressBar.setVisibility(View.INVISIBLE);

        // Once the user has left this screen there is nothing to replace.
        if (!fragment.isAdded()) {
            return;
        }

        String noItemsMessageTitle = fragment.getString(R.string.message_internet_error_title);
        String noItemsMessageDescription = fragment.getString(R.string.message_internet_error_description);
        String noItemsMessageButton = fragment.getString(R.string.action_retry_en);
        Fragment fragmentNoItem = new NoItemFragment();
        Bundle args = new Bundle();
        args.putString("theTitle", fragment.theTitle);
        args.putString("messageImage", "img_no_internet_satellite");
        args.putString("messageTitle", noItemsMessageTitle);
        args.putString("messageDescription", noItemsMessageDescription);
        args.putString("messageButton", noItemsMessageButton);
        fragmentNoItem.setArguments(args);
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // commitAllowingStateLoss avoids the IllegalStateException that commit throws when the
        // reply lands after the activity saved its state. The replacement may then be lost if that
        // state is restored.
        fragmentTransaction.replace(R.id.mainFragmentContainer, fragmentNoItem).commitAllowingStateLoss();
    }
}

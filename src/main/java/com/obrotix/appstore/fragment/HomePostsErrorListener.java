/*
 * Handles a failed posts request for HomeFragment. It logs the Volley error and hides the
 * fragment's loading overlay. While the fragment is still attached, it replaces the contents of
 * mainFragmentContainer with a NoItemFragment that shows the no-internet image, the error texts
 * and a retry label. The fragment's title is passed along so the replacement keeps it.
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

public final class HomePostsErrorListener implements Response.ErrorListener {
    public final HomeFragment homeFragment;

    public HomePostsErrorListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Logging happens first, so it is recorded even when the screen was already left.
        ErrorLogger.logError(error, ErrorLogger.buildErrorMessage("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");
        HomeFragment fragment = this.homeFragment;

        //hide progress bar
        fragment.progressBarFragmentHome.setVisibility(View.INVISIBLE);
        fragment.frameLayout.setVisibility(View.INVISIBLE);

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
        // commitAllowingStateLoss lets the swap go through even when the reply arrives after the
        // activity has saved its state, where commit would throw. In exchange, the swap can be
        // lost if the activity is later restored from that saved state.
        fragmentTransaction.replace(R.id.mainFragmentContainer, fragmentNoItem).commitAllowingStateLoss();
    }
}

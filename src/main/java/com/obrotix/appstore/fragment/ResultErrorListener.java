/*
 * Handles a failed Volley request for the result list: it logs the error and hides the result
 * progress bar. While the fragment is attached, it swaps in a NoItemFragment that shows a
 * no-connection message under the result screen's own title and re-opens paging through
 * itShouldLoadMore.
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


public final class ResultErrorListener implements Response.ErrorListener {
    public final ResultFragment resultFragment;

    public ResultErrorListener(ResultFragment resultFragment) {
        this.resultFragment = resultFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.d("MyTag", "Volley Error 1: " + error);
        Log.d("MyTag", "Volley Error 2: " + error.toString());
        final ResultFragment resultFragment = this.resultFragment;
        // Hidden before the attachment check, so the spinner stops even after the user has left.
        resultFragment.progressBarFragmentResult.setVisibility(View.INVISIBLE);

        // Once the user has left this screen there is nothing to replace.
        if (!resultFragment.isAdded()) {
            return;
        }

        // These lookups need an attached fragment, which the isAdded guard above ensures.
        String messageTitle = resultFragment.getString(R.string.no_connection);
        String messageDescription = resultFragment.getString(R.string.please_check_your_connection);
        String messageButton = resultFragment.getString(R.string.open_settings);

        Fragment noItemFragment = new NoItemFragment();
        Bundle args = new Bundle();
        // Carries the result screen's own title rather than a no-connection heading.
        args.putString("theTitle", resultFragment.theTitle);
        args.putString("messageImage", "img_no_internet_satellite");
        args.putString("messageTitle", messageTitle);
        args.putString("messageDescription", messageDescription);
        args.putString("messageButton", messageButton);
        noItemFragment.setArguments(args);
        FragmentManager fragmentManager = resultFragment.getParentFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.mainFragmentContainer, noItemFragment).commitAllowingStateLoss();
        // Reset to true only on the attached path, so ResultScrollListener may ask for another
        // page; when the fragment is detached, the early return leaves the flag as it was.
        resultFragment.itShouldLoadMore = true;
    }
}

/*
 * Reacts to a failed Volley request for more result items: the error is logged and the result
 * spinner is hidden. If the result fragment is still attached, its screen is replaced by a
 * NoItemFragment with the no-connection image, text and a settings button, and itShouldLoadMore is
 * set back to true for ResultScrollListener.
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


public final class ResultLoadMoreErrorListener implements Response.ErrorListener {
    public final ResultFragment resultFragment;

    public ResultLoadMoreErrorListener(ResultFragment resultFragment) {
        this.resultFragment = resultFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.d("MyTag", "Volley Error 1: " + error);
        Log.d("MyTag", "Volley Error 2: " + error.toString());
        final ResultFragment resultFragment = this.resultFragment;
        // Done before the isAdded test, so it also runs when the fragment has been detached.
        resultFragment.progressBarFragmentResult.setVisibility(View.INVISIBLE);

        // Once the user has left this screen there is nothing to replace.
        if (!resultFragment.isAdded()) {
            return;
        }

        // getString would throw on a detached fragment; the guard above prevents that.
        String messageTitle = resultFragment.getString(R.string.no_connection);
        String messageDescription = resultFragment.getString(R.string.please_check_your_connection);
        String messageButton = resultFragment.getString(R.string.open_settings);

        Fragment noItemFragment = new NoItemFragment();
        Bundle args = new Bundle();
        args.putString("theTitle", resultFragment.theTitle);
        args.putString("messageImage", "img_no_internet_satellite");
        args.putString("messageTitle", messageTitle);
        args.putString("messageDescription", messageDescription);
        args.putString("messageButton", messageButton);
        noItemFragment.setArguments(args);
        FragmentManager fragmentManager = resultFragment.getParentFragmentManager();
        // commitAllowingStateLoss accepts a reply that lands after the activity saved its state;
        // the swap is not put on the back stack.
        fragmentManager.beginTransaction().replace(R.id.mainFragmentContainer, noItemFragment).commitAllowingStateLoss();
        // Only reached when attached; on the early return the flag keeps whatever value it had,
        // and the scroll listener starts no further loads while it is false.
        resultFragment.itShouldLoadMore = true;
    }
}

/*
 * Opens the featured-files list. On click it passes ResultFragment the localized title, file type
 * "featuredFiles", type id "1" and the featured posts endpoint, then replaces the main container
 * with it.
 */
package com.obrotix.appstore.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obrotix.appstore.R;

import config.ApiConstants;

public final class FeaturedFilesClickListener implements View.OnClickListener {
    public final AppFragment fragment;

    public FeaturedFilesClickListener(AppFragment appFragment) {
        this.fragment = appFragment;
    }

    @Override
    public final void onClick(View view) {
        String featureFilesCategoryTitle = fragment.getString(R.string.featured_files);
        String featureFilesUrl = ApiConstants.API_POSTS_FEATURED;
        Fragment resultFragment = new ResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("theTitle", featureFilesCategoryTitle);
        bundle.putString("theFileType", "featuredFiles");
        bundle.putString("theTypeId", "1");
        bundle.putString("theURL", featureFilesUrl);
        bundle.putString("theKeyword", "");
        resultFragment.setArguments(bundle);
        // Because the transaction is on the back stack, Back returns to the home fragment, and the
        // two slide animations play on enter and exit.
        fragment.getParentFragmentManager().beginTransaction().setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                )
                .replace(R.id.mainFragmentContainer, resultFragment).addToBackStack(null)
                .commit();
    }
}

/*
 * Opens the special-files list. On click it builds a ResultFragment whose arguments carry the
 * localized title, file type "specialFiles", type id "1" and the advanced posts endpoint. It then
 * swaps that fragment into the main container with slide animations.
 */
package com.obrotix.appstore.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obrotix.appstore.R;

import config.ApiConstants;

public final class AppSpecialFilesClickListener implements View.OnClickListener {
    public final AppFragment fragment;

    public AppSpecialFilesClickListener(AppFragment appFragment) {
        this.fragment = appFragment;
    }

    @Override
    public final void onClick(View view) {
        String specialFilesCategoryTitle = fragment.getString(R.string.special_files);
        String specialFilesUrl = ApiConstants.API_POSTS_ADVANCED;
        Fragment resultFragment = new ResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("theTitle", specialFilesCategoryTitle);
        bundle.putString("theFileType", "specialFiles");
        bundle.putString("theTypeId", "1");
        bundle.putString("theURL", specialFilesUrl);
        bundle.putString("theKeyword", "");
        resultFragment.setArguments(bundle);
        // addToBackStack lets Back reverse this replace and restore the home fragment; the custom
        // animations apply to the entering and exiting fragments.
        fragment.getParentFragmentManager().beginTransaction().setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                )
                .replace(R.id.mainFragmentContainer, resultFragment).addToBackStack(null)
                .commit();
    }
}

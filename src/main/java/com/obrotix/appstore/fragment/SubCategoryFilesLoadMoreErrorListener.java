/*
 * Handles a network failure while loading a further page of a subcategory's files the same way as
 * a first-load failure. It hides the progress bar and, if still attached, swaps in a
 * NoItemFragment with the no-connection image, texts and a try-again button.
 */
package com.obrotix.appstore.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obrotix.appstore.R;


public final class SubCategoryFilesLoadMoreErrorListener implements Response.ErrorListener {
    public final SubCategoryFragment fragment;

    public SubCategoryFilesLoadMoreErrorListener(SubCategoryFragment subCategoryFragment) {
        this.fragment = subCategoryFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        util.ErrorLogger.logError(volleyError, util.ErrorLogger.buildErrorMessage("Volley Error 1: ", volleyError, "MyTag", "Volley Error 2: "), "MyTag");
        SubCategoryFragment subCategoryFragment = fragment;
        subCategoryFragment.progressBarFragmentSubCategory.setVisibility(View.INVISIBLE);

        // Once the user has left this screen there is nothing to replace.
        if (!subCategoryFragment.isAdded()) {
            return;
        }

        // These string lookups require an attached fragment, hence the isAdded guard before them.
        String noInternetConnectionMessageTitle = subCategoryFragment.getString(R.string.no_internet_connection);
        String noInternetConnectionMessageDescription = subCategoryFragment.getString(R.string.no_internet_connection_message);
        String buttonTryAgain = subCategoryFragment.getString(R.string.try_again);
        Fragment messageFragment = new NoItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("theTitle", subCategoryFragment.theTitle);
        bundle.putString("messageImage", "img_no_internet_satellite");
        bundle.putString("messageTitle", noInternetConnectionMessageTitle);
        bundle.putString("messageDescription", noInternetConnectionMessageDescription);
        bundle.putString("messageButton", buttonTryAgain);
        messageFragment.setArguments(bundle);
        // The replace is committed with state loss allowed, so a late reply after
        // onSaveInstanceState does not throw. It is not added to the back stack.
        subCategoryFragment.getParentFragmentManager().beginTransaction().replace(R.id.mainFragmentContainer, messageFragment)
                .commitAllowingStateLoss();
        // Paging is re-enabled only on the attached path; a detached fragment returns before this
        // line.
        subCategoryFragment.itShouldLoadMore = true;
    }
}

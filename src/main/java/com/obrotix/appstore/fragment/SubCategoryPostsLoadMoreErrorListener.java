/*
 * Handles a failed load-more request for a subcategory's posts the same way as a failed first
 * load. It logs the error and hides the progress bar. While the fragment is attached, it replaces
 * the main container with a no-internet NoItemFragment carrying the subcategory title and a
 * try-again button.
 */
package com.obrotix.appstore.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obrotix.appstore.R;

import util.ErrorLogger;

public final class SubCategoryPostsLoadMoreErrorListener implements Response.ErrorListener {

	public final SubCategoryFragment fragment;

	public SubCategoryPostsLoadMoreErrorListener(SubCategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {

		ErrorLogger.logError(error, ErrorLogger.buildErrorMessage("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");

		// The spinner is hidden before the attachment check, so it stops even after the user has
		// left.
		fragment.progressBarFragmentSubCategory.setVisibility(View.INVISIBLE);

		// Once the user has left this screen there is nothing to replace.
		if (!fragment.isAdded()) {
			return;
		}

		//********************************************************************************************************
		// StartFragment NoItemFragment with no_internet_connection message.
		//********************************************************************************************************

		final String messageTitle = fragment.getString(R.string.no_internet_connection);
		final String messageDescription = fragment.getString(R.string.no_internet_connection_message);
		final String messageButton = fragment.getString(R.string.try_again);

		Fragment noItemFragment;
		noItemFragment = new NoItemFragment();

		Bundle args = new Bundle();
		args.putString("theTitle", fragment.theTitle);
		args.putString("messageImage", "img_no_internet_satellite");
		args.putString("messageTitle", messageTitle);
		args.putString("messageDescription", messageDescription);
		args.putString("messageButton", messageButton);
		noItemFragment.setArguments(args);

		// Replacing the container removes the posts already loaded from view;
		// commitAllowingStateLoss keeps the swap from throwing after state is saved.
		fragment.getParentFragmentManager().beginTransaction()
				.replace(R.id.mainFragmentContainer, noItemFragment)
				.commitAllowingStateLoss();

		// Set back to true so the next scroll to the bottom can retry; a detached fragment returns
		// before this line.
		fragment.itShouldLoadMore = true;

	}
}

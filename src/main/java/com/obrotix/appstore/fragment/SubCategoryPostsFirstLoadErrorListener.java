/*
 * Handles a failed first load of a subcategory's posts. It logs the error and hides the progress
 * bar. While the fragment is attached, it swaps the main container to a NoItemFragment with the
 * no-internet image, texts, a try-again button and the subcategory's title, then sets
 * itShouldLoadMore back to true.
 */
package com.obrotix.appstore.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obrotix.appstore.R;

import util.ErrorLogger;

public final class SubCategoryPostsFirstLoadErrorListener implements Response.ErrorListener {

	public final SubCategoryFragment fragment;

	public SubCategoryPostsFirstLoadErrorListener(SubCategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {

		ErrorLogger.logError(error, ErrorLogger.buildErrorMessage("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");

		final SubCategoryFragment parent = this.fragment;
		// Hidden before the attachment check, so the spinner stops even when the fragment has been
		// detached.
		parent.progressBarFragmentSubCategory.setVisibility(View.INVISIBLE);

		// Once the user has left this screen there is nothing to replace.
		if (!parent.isAdded()) {
			return;
		}

		//********************************************************************************************************
		// StartFragment NoItemFragment with no_internet_connection message.
		//********************************************************************************************************

		final String messageTitle = parent.getString(R.string.no_internet_connection);
		final String messageDescription = parent.getString(R.string.no_internet_connection_message);
		final String messageButton = parent.getString(R.string.try_again);

		Fragment noItemFragment;
		noItemFragment = new NoItemFragment();

		Bundle args = new Bundle();
		args.putString("theTitle", parent.theTitle);
		args.putString("messageImage", "img_no_internet_satellite");
		args.putString("messageTitle", messageTitle);
		args.putString("messageDescription", messageDescription);
		args.putString("messageButton", messageButton);
		noItemFragment.setArguments(args);

		// commitAllowingStateLoss avoids the exception a plain commit throws after state is saved,
		// and no back-stack entry is added.
		parent.getParentFragmentManager().beginTransaction()
				.replace(R.id.mainFragmentContainer, noItemFragment)
				.commitAllowingStateLoss();

		// Reached only while the fragment is attached; a detached fragment returns earlier and
		// keeps its flag unchanged.
		parent.itShouldLoadMore = true;

	}
}

/*
 * Opens the all-apps result screen when its view is clicked. It builds a ResultFragment whose
 * arguments carry the localized title, the allFiles file type, type id 1, the latest-posts URL and
 * an empty keyword, then swaps it into the main container.
 */
package com.obrotix.appstore.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obrotix.appstore.R;

import config.ApiConstants;

public final class AppAllFilesClickListener implements View.OnClickListener {

	public final AppFragment fragment;

	public AppAllFilesClickListener(AppFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		final Fragment parent = this.fragment;
		final String theTitle = parent.getString(R.string.title_search_all_apps);

		final String finalURL = ApiConstants.API_POSTS_LATEST;
		final Fragment newInstance = new ResultFragment();
		final Bundle args = new Bundle();

		args.putString("theTitle", theTitle);
		args.putString("theFileType", "allFiles");
		args.putString("theTypeId", "1");
		args.putString("theURL", finalURL);
		args.putString("theKeyword", "");
		newInstance.setArguments(args);

		// The swap slides in from the right and is added to the back stack, so Back returns to the
		// screen that was showing.
		parent.getParentFragmentManager().beginTransaction()
				.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
				.replace(R.id.mainFragmentContainer, newInstance)
				.addToBackStack(null)
				.commit();
	}
}

/*
 * Handles taps on the latest-files "more" icon in GameFragment by opening a ResultFragment. That
 * fragment gets the files-by-date title, the latest-posts URL, file type "allFiles", type id "2"
 * and an empty keyword. The new screen replaces the main container with a slide animation and goes
 * on the back stack.
 */
package com.obrotix.appstore.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obrotix.appstore.R;

import config.ApiConstants;

public final class GameAllFilesClickListener implements View.OnClickListener {
public final GameFragment gameFragment;

public GameAllFilesClickListener(GameFragment gameFragment) {
this.gameFragment = gameFragment;
}

@Override
public final void onClick(View view) {
Fragment resultFragment;
Bundle argumentsResultFragment;
String theTitle = gameFragment.getString(R.string.files_by_date);
String theUrl = ApiConstants.API_POSTS_LATEST;

resultFragment = new ResultFragment();
argumentsResultFragment = new Bundle();
// prepare bundle arguments
argumentsResultFragment.putString("theTitle", theTitle);
argumentsResultFragment.putString("theFileType", "allFiles");
argumentsResultFragment.putString("theTypeId", "2");
argumentsResultFragment.putString("theURL", theUrl);
argumentsResultFragment.putString("theKeyword", "");
resultFragment.setArguments(argumentsResultFragment);
// replace() swaps out whatever fragment fills mainFragmentContainer, and addToBackStack(null) lets
// Back bring it back.
gameFragment.getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left).replace(R.id.mainFragmentContainer, resultFragment).addToBackStack(null).commit();
}
}

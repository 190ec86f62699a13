package com.obrotix.appstore.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import config.ApiConstants;

import com.obrotix.appstore.R;

/**
 * Opens ResultFragment with the special files list. The title comes from the special_files string
 * resource.
 */
public final class GameSpecialFilesClickListener implements View.OnClickListener {

    public final GameFragment fragment;

    public GameSpecialFilesClickListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        GameFragment fragment = this.fragment;
        String string = fragment.getString(R.string.special_files);
        String url = ApiConstants.API_POSTS_ADVANCED;
        Fragment fragment2 = new ResultFragment();
        Bundle args = new Bundle();
        args.putString("theTitle", string);
        args.putString("theFileType", "specialFiles");
        args.putString("theTypeId", "2");
        args.putString("theURL", url);
        // An empty keyword is passed. "theTypeId" is fixed at "2" for this list.
        args.putString("theKeyword", "");
        fragment2.setArguments(args);
        // This replaces the content of R.id.mainFragmentContainer and adds the transaction to the back stack,
        // so Back returns to the home screen.
        fragment.getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        R.anim.anim_fragment_open_enter,
                        R.anim.anim_fragment_open_exit
                )
                .replace(R.id.mainFragmentContainer, fragment2)
                .addToBackStack(null).
                commit();
    }
}

/*
 * Opens the language screen from settings only when AppController's switchLanguage value is the
 * string 1; otherwise it shows a short toast saying language selection is disabled. The title is
 * stored on the settings fragment and also passed to LanguageFragment under theTitle.
 */
package com.obrotix.appstore.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obrotix.appstore.R;
import com.obrotix.appstore.app.AppController;

public final class SettingLanguageListener implements View.OnClickListener {
    public final SettingFragment settingFragment;

    public SettingLanguageListener(SettingFragment settingFragment) {
        this.settingFragment = settingFragment;
    }

    @Override
    public final void onClick(View v) {
        final SettingFragment settingFragment = this.settingFragment;
        // Language selection is only available when enabled in the app configuration
        if ("1".equals(((AppController) settingFragment.getActivity().getApplication()).switchLanguage)) {
            // Because the check calls equals on the literal, a null switchLanguage falls through
            // to the toast instead of throwing.
            settingFragment.theTitle = "" + settingFragment.getString(R.string.language);

            Fragment languageFragment = new LanguageFragment();
            Bundle args = new Bundle();
            args.putString("theTitle", settingFragment.theTitle);
            languageFragment.setArguments(args);
            FragmentManager fragmentManager = settingFragment.getParentFragmentManager();
            // Back pops the language screen and returns to settings; the slides play only on the
            // way in.
            fragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left)
                    .replace(R.id.mainFragmentContainer, languageFragment).addToBackStack(null).commit();

        } else {
            Toast.makeText(settingFragment.getActivity(), R.string.language_disabled, Toast.LENGTH_SHORT).show();
        }
    }

}

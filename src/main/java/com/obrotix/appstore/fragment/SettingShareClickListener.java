/*
 * Shares the app as plain text through the system chooser, with the app name as subject and a
 * message built from a string resource followed by ApiConstants.appLink.
 */
package com.obrotix.appstore.fragment;

import android.content.Intent;
import android.view.View;

import com.obrotix.appstore.R;

import config.ApiConstants;

public final class SettingShareClickListener implements View.OnClickListener {
    public final SettingFragment settingFragment;

    public SettingShareClickListener(SettingFragment settingFragment) {
        this.settingFragment = settingFragment;
    }

    @Override
    public final void onClick(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        final SettingFragment settingFragment = this.settingFragment;
        // The two are joined with no separator, so any space before the link must be part of
        // share_string1.
        String theMessage = settingFragment.getString(R.string.share_string1) + ApiConstants.appLink;
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, settingFragment.getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, theMessage);
        settingFragment.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }
}

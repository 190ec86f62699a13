/*
 * Opens an external app from the settings screen, with the action fixed by the type given at
 * construction: type 0 starts an email to AppController's address, and any other value opens
 * AppController's website URL in a browser.
 */
package com.obrotix.appstore.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obrotix.appstore.app.AppController;

public final class SettingContactClickListener implements View.OnClickListener {
    public final SettingFragment settingFragment;
    public final int type;

    public SettingContactClickListener(SettingFragment settingFragment, int type) {
        this.type = type;
        this.settingFragment = settingFragment;
    }

    @Override
    public final void onClick(View v) {
        final SettingFragment settingFragment = this.settingFragment;
        switch (type) {
            case 0:
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, while
                // the recipient goes in EXTRA_EMAIL as a one-element array.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                // Casting the application to AppController requires the activity's application
                // object to be of that class.
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{((AppController) settingFragment.getActivity().getApplication()).emailAddress});
                settingFragment.startActivity(Intent.createChooser(emailIntent, "Send email..."));
                break;
            default:
                // Every type other than 0 takes this branch.
                Intent browserIntentAboutApp = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(((AppController) settingFragment.getActivity().getApplication()).websiteUrl));
                settingFragment.startActivity(browserIntentAboutApp);
        }
    }
}

/*
 * Handles a press on one of the update dialogs that SplashVersionResponseListener builds. The
 * action code fixed at construction decides whether the splash screen closes, opens the version's
 * download link and then closes, or goes on to the maintenance check.
 */
package com.obrotix.appstore.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    /**
     * SplashVersionResponseListener passes 1 or 3 for the Update button, 0 for Cancel and 2 for
     * the maintenance button; codes 1 and 3 behave the same.
     */
    public final int buttonAction;
    public final SplashVersionResponseListener owner;

    public DialogButtonListener(SplashVersionResponseListener owner, int buttonAction) {
        this.buttonAction = buttonAction;
        this.owner = owner;
    }

    // 0: close the app, 2: go on to the maintenance check, any other: open the download page and close
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The download cases read splashActivity.download_url, which the version response sets
        // before any dialog is shown.
        switch (this.buttonAction) {
            case 0:
                this.owner.splashActivity.finish();
                break;
            case 1: {
                SplashVersionResponseListener listener = this.owner;
                listener.splashActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(listener.splashActivity.download_url)));
                listener.splashActivity.finish();
                break;
            }
            case 2:
                this.owner.splashActivity.maintenanceModeCheck();
                break;
            default: {
                SplashVersionResponseListener listener = this.owner;
                listener.splashActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(listener.splashActivity.download_url)));
                listener.splashActivity.finish();
            }
        }

    }
}

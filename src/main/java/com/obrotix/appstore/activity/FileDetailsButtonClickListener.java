/*
 * Forwards clicks on the file details screen to the FileDetailsActivity held by a
 * FileDetailsListener and picks the action by mode. Mode 0 shows reviews, mode 2 opens the
 * installed app by its package_name, and 1 or any other value calls beforeDownloading().
 */
package com.obrotix.appstore.activity;

import android.view.View;

public final class FileDetailsButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final FileDetailsListener host;

    public FileDetailsButtonClickListener(FileDetailsListener fileDetailsListener, int mode) {
        this.mode = mode;
        this.host = fileDetailsListener;
    }

    @Override
    public final void onClick(View view) {
        FileDetailsListener fileDetailsListener = this.host;
        switch (this.mode) {
            case 0:
                fileDetailsListener.activity.showReviews();
                return;
            case 1:
                fileDetailsListener.activity.beforeDownloading();
                return;
            case 2:
                FileDetailsActivity fileDetailsActivity2 = fileDetailsListener.activity;
                fileDetailsActivity2.openApp(fileDetailsActivity2.package_name);
                return;
            // Any unknown mode falls back to the download path, just like mode 1.
            default:
                fileDetailsListener.activity.beforeDownloading();
                return;
        }
    }
}

/*
 * Shows one progress value on FileDetailsActivity's download button label and progress bar,
 * reaching the activity through the TaskRunner's target.
 */
package com.obrotix.appstore.activity;

import com.obrotix.appstore.R;
import app.view.TaskRunner;

public final class DownloadProgressRunnable implements Runnable {
    public final TaskRunner callback;
    public final int progress;
    public DownloadProgressRunnable(TaskRunner callback, int progress) {
        this.callback = callback;
        this.progress = progress;
    }
    @Override
    public final void run() {
        // The target must be a FileDetailsActivity or the cast throws ClassCastException. For
        // progress 42 the label becomes the downloading string plus " 42%".
        FileDetailsActivity owner = (FileDetailsActivity) callback.target;
        owner.btn_download.setText(owner.getString(R.string.downloading) + " " + progress + "%");
        owner.progressBarDownload.setProgress(progress);
    }
}

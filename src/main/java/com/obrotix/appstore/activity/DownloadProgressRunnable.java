package com.obrotix.appstore.activity;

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
        FileDetailsActivity owner = (FileDetailsActivity) callback.target;
        owner.btn_download.setText(owner.getString(2131886367) + " " + progress + "%");
        owner.progressBarDownload.setProgress(progress);
    }
}

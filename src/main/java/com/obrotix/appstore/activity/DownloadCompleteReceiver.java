/*
 * Listens for download-finished broadcasts for FileDetailsActivity and reacts only to the download
 * whose id the activity stored. On a match it turns the download button into an install button
 * with a new click action and shows a toast. It then either shows the completion alert or starts
 * installation, depending on the install_after_downloading value loaded with the file details.
 */
package com.obrotix.appstore.activity;

import com.obrotix.appstore.R;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.support.ClickActionListener;

public final class DownloadCompleteReceiver extends BroadcastReceiver {
    public final FileDetailsActivity activity;
    public DownloadCompleteReceiver(FileDetailsActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // "extra_download_id" is the DownloadManager id extra; a broadcast without it yields -1.
        long downloadId = intent.getLongExtra("extra_download_id", -1);
        FileDetailsActivity activity = this.activity;

        if (activity.downloadId == downloadId) {
            Log.d("MyTag", "Download completed !");

            activity.btn_download.setEnabled(true);
            activity.btn_download.setText(R.string.install);
            activity.progressBarDownload.setVisibility(View.INVISIBLE);

            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.download_completed, activity.title), Toast.LENGTH_LONG).show();

            activity.btn_download.setOnClickListener(new ClickActionListener(this,2));
            // "0" shows the alert and leaves installing to the user, while any other value
            // installs right away. Every SDK branch below calls installApkNew and differs only in
            // its log line.
            if (activity.install_after_downloading.equals("0")) { activity.downloadCompletedAlert(); } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Log.d("MyTag", "Code specific to Android 13+");
                    activity.installApkNew();
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S_V2) {
                    Log.d("MyTag", "Code specific to Android 12L (API 32)");
                    activity.installApkNew();
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S) {
                    Log.d("MyTag", "Code specific to Android 12 (API 31)");
                    activity.installApkNew();
                } else {
                    Log.d("MyTag", "Code specific to Android 11-");
                    activity.installApkNew();
                }
            }
        }
    }
}

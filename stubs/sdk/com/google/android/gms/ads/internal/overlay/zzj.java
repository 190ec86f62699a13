// Stand-in for the Google Mobile Ads SDK (not served) main-thread step after BlurBackgroundTask:
// puts the prepared background on the overlay activity's window.
package com.google.android.gms.ads.internal.overlay;

import android.graphics.drawable.BitmapDrawable;

import app.support.BlurBackgroundTask;

public class zzj implements Runnable {
    public final BlurBackgroundTask task;
    public final BitmapDrawable drawable;

    public zzj(BlurBackgroundTask task, BitmapDrawable drawable) {
        this.task = task;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        task.host.a.getWindow().setBackgroundDrawable(drawable);
    }
}

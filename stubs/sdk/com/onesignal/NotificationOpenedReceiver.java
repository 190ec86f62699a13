// Stand-in for the OneSignal SDK (not served) activity a notification tap opens; the SDK's
// open handling is not rebuilt, so it closes at once.
package com.onesignal;

import android.app.Activity;
import android.os.Bundle;

public class NotificationOpenedReceiver extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

// Stand-in for the OneSignal SDK (not served) receiver of Firebase push intents. It reads the
// push's bundle through PayloadWrapper; a push that carries a OneSignal payload (json_payload) is
// handled, so the ordered broadcast stops here, any other goes on to the next receiver.
package com.onesignal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.legacy.content.WakefulBroadcastReceiver;

public class FCMBroadcastReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        BundleAccess bundle = new PayloadWrapper(extras != null ? extras : new Bundle(), 1);
        NotificationResult result = new NotificationResult();
        result.isHandled = bundle.getJsonPayload() != null;
        new PayloadWrapper(this, 3).completeReceiver(result);
    }

    public void setSuccessfulResultCode() {
        if (isOrderedBroadcast()) {
            setResultCode(Activity.RESULT_OK);
        }
    }

    public void setAbort() {
        if (isOrderedBroadcast()) {
            abortBroadcast();
            setResultCode(Activity.RESULT_OK);
        }
    }
}

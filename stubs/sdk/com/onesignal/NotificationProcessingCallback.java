// Stand-in for the OneSignal SDK (not served) callback that ends the receive of a notification.
package com.onesignal;

public interface NotificationProcessingCallback {
    void completeReceiver(NotificationResult result);
}

// Stand-in for the OneSignal SDK (not served) outcome of processing a received notification.
package com.onesignal;

public class NotificationResult {
    public boolean isHandled;
    public boolean isDeferred;
}

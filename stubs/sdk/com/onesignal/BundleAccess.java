// Stand-in for the OneSignal SDK (not served) view of a notification's bundle (Bundle or
// PersistableBundle).
package com.onesignal;

public interface BundleAccess {
    String getJsonPayload();

    void setJsonPayload(String payload);

    boolean hasNotificationId();

    int getNotificationId();

    long getTimestamp();

    void setTimestamp(long timestamp);

    boolean isRestoring();

    Object getRawBundle();
}

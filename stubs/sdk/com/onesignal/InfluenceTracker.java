// Stand-in for the OneSignal SDK (not served) session influences: what brought the user into the
// app, and whether that is attributed to a notification.
package com.onesignal;

public class InfluenceTracker {
    public enum Type {
        ATTRIBUTED, UNATTRIBUTED;

        public boolean isAttributed() {
            return this == ATTRIBUTED;
        }
    }

    public static class Influence {
        public Type type;
    }
}

// Stand-in for the OneSignal SDK (not served) notification-tap activity of Android 5.1 and older.
package com.onesignal;

public class NotificationOpenedReceiverAndroid22AndOlder extends NotificationOpenedReceiver {
}

// Stand-in for the OneSignal SDK (not served) tracker of focus time attributed to a notification.
package com.onesignal;

public class AttributedTimeTracker extends TimeTracker {
}

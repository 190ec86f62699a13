// Stand-in for the OneSignal SDK (not served) tracker of focus time not attributed to a
// notification.
package com.onesignal;

public class UnattributedTimeTracker extends TimeTracker {
}

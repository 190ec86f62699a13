// Stand-in for the OneSignal SDK (not served) display rules and counts of one in-app message.
package com.onesignal;

public class DisplayStats {
    public final int kind;
    public int displayLimit;
    public long displayDelay;
    public boolean redisplayEnabled;
    public int displayQuantity;
    public long lastDisplayTime;

    public DisplayStats(int kind) {
        this.kind = kind;
    }
}

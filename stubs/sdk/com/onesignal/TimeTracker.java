// Stand-in for the OneSignal SDK (not served) focus-time tracker: the minimum time it reports, the
// key its unsent time is kept under, and the influences its session has.
package com.onesignal;

import java.util.ArrayList;

public abstract class TimeTracker {
    public long timeThreshold;
    public String unsentTimeKey;
    public final ArrayList<InfluenceTracker.Influence> influences = new ArrayList<>();

    public ArrayList<InfluenceTracker.Influence> getInfluences() {
        return influences;
    }
}

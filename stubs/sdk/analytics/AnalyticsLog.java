package analytics;

import android.util.Log;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): the analytics log, with its level. */
public class AnalyticsLog {
    public int level = Log.WARN;

    public boolean isLoggable(int priority) {
        return priority >= level;
    }
}

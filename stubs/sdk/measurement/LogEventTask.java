package measurement;

import android.os.Bundle;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): logs one event for an app on the service's scheduler. */
public class LogEventTask implements Runnable {
    public final Object owner;
    public final String appId;
    public final String eventName;
    public final Bundle params;

    public LogEventTask(Object owner, String appId, String eventName, Bundle params) {
        this.owner = owner;
        this.appId = appId;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public void run() {
    }
}

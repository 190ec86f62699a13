package measurement;

import android.os.Bundle;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): the client side of measurement. */
public class MeasurementClient {
    public Object host;

    public void logEventInternal(String origin, String name, Bundle params, boolean fromApp, boolean checkConsent, long timestampMillis) {
    }
}

// Stand-in for the Google Play services (not served) availability check: this host has no Play
// services, so it answers 1 (service missing) for any minimum version.
package app.availability;

import android.content.Context;

public class AvailabilityChecker {
    public int getAvailability(Context context, int minVersion) {
        return 1;
    }
}

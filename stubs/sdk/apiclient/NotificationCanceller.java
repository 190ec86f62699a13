package apiclient;

import android.content.Context;

import availability.AvailabilityChecker;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): cancels the availability error notification. */
public class NotificationCanceller {
    public AvailabilityChecker availability;
    public Context context;
}

package com.google.android.gms.common;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for a Google Play services internal (not served by any registry; R8-renamed in the tree): whether the availability notification was cancelled already. */
public final class AvailabilityNotification {
    public static final AtomicBoolean cancelled = new AtomicBoolean();

    private AvailabilityNotification() {
    }
}

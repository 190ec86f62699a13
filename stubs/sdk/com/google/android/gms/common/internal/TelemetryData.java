package com.google.android.gms.common.internal;

import android.os.Parcel;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): telemetry sent to the service. */
public class TelemetryData {
    public int apiCode;

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(apiCode);
    }
}

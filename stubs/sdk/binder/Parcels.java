package binder;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): reads optional parcelables written after a presence flag. */
public final class Parcels {
    private Parcels() {
    }

    public static Object readTyped(Parcel parcel, Parcelable.Creator<?> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void finishReading(Parcel parcel) {
    }
}

package measurement;

import com.google.android.gms.internal.measurement.X1_2;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): the app went to the background: when, and from which tracker. */
public class BackgroundEvent {
    public X1_2 source;
    public long elapsedTime;
    public Long timestampMillis;
}

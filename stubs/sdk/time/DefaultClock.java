package time;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): the wall clock. */
public class DefaultClock {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}

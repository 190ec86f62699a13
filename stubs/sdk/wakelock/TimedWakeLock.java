package wakelock;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): a wake lock with a timeout, counted by holder. */
public class TimedWakeLock {
    public final Object lock = new Object();
    public String tag;
    public int count;

    public boolean isHeld() {
        return count > 0;
    }

    public void clearHolders() {
    }

    public void release() {
        if (count > 0) {
            count--;
        }
    }
}

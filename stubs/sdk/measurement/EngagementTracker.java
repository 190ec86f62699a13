package measurement;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): records the engagement time before the app goes to the background. */
public class EngagementTracker {
    public Object pending = new PendingTask();
    public long recorded;

    public void record(long elapsedTime, boolean force, boolean background) {
        recorded = elapsedTime;
    }
}

package measurement;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): a long preference held in memory. */
public class LongPreference {
    private long value;

    public long get() {
        return value;
    }

    public void set(long value) {
        this.value = value;
    }
}

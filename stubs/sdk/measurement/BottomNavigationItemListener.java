package measurement;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): the flags the lifecycle and upload jobs read. */
public final class BottomNavigationItemListener {
    public static final ConfigFlag recordBeforeCancel = new ConfigFlag(Boolean.FALSE);
    public static final ConfigFlag notifyOnBackground = new ConfigFlag(Boolean.FALSE);
    public static final ConfigFlag triggerUriMaxAge = new ConfigFlag(0L);

    private BottomNavigationItemListener() {
    }
}

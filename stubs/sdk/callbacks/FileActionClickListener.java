package callbacks;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): (renamed) a task's completion listener slot, guarded by lock. */
public class FileActionClickListener {
    public final Object lock = new Object();
    public Object listener;
}

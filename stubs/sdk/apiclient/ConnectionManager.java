package apiclient;

import java.util.concurrent.locks.ReentrantLock;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): keeps the connections up to date under its lock. */
public class ConnectionManager {
    public final ReentrantLock lock = new ReentrantLock();
    public int updates;

    public static void update(ConnectionManager manager) {
        manager.updates++;
    }
}

package sync;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (transport) runs work inside a critical section. */
public interface SyncGuard {
}

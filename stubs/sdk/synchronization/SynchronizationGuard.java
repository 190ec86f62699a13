package synchronization;

import sync.SyncGuard;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (transport) the scheduler's synchronization guard. */
public interface SynchronizationGuard extends SyncGuard {
}

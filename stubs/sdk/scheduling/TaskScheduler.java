package scheduling;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (transport) the work scheduler. */
public interface TaskScheduler {
}

package sync;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (transport) work run inside a critical section. */
public interface CriticalSection {
    Object execute();
}

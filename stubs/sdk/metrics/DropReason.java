package metrics;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (transport) why events were dropped. */
public enum DropReason {
    INVALID_PAYLOD
}

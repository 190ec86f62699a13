package persistence;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (transport) the event store's limits. */
public class EventStoreConfig {
    public int loadBatchSize;
}

package store;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (transport) makes the event store from its providers. */
public class StoreFactory {
    public final Object database;
    public final int kind;
    public final Object version;
    public final boolean inMemory;

    public StoreFactory(Object database, int kind, Object version, boolean inMemory) {
        this.database = database;
        this.kind = kind;
        this.version = version;
        this.inMemory = inMemory;
    }
}

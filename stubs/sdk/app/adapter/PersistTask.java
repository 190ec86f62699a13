package app.adapter;

import sync.CriticalSection;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (transport) stores one decorated event for its context inside the store's critical section. */
public class PersistTask implements CriticalSection {
    public final Object owner;
    public final int kind;
    public final Object transportContext;
    public final Object event;

    public PersistTask(Object owner, int kind, Object transportContext, Object event) {
        this.owner = owner;
        this.kind = kind;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public Object execute() {
        return null;
    }
}

package persistence;

import transport.Event;
import transport.TransportContext;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (transport) a stored event with its row id and context. */
public class PersistedEvent {
    public final long id;
    public final TransportContext transportContext;
    public final Event event;

    public PersistedEvent(long id, TransportContext transportContext, Event event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }
}

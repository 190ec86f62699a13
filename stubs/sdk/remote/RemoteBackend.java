package remote;

import backend.Backend;
import transport.Event;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (transport) a backend that decorates events before they are stored. */
public class RemoteBackend implements Backend {
    public Event decorate(Event event) {
        return event;
    }
}

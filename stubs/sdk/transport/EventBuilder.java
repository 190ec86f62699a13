package transport;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (transport) builds an Event. */
public class EventBuilder {
    public final Map<String, String> metadata = new HashMap<>();

    public EventBuilder addMetadata(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    public Event build() {
        Event event = new Event();
        event.metadata.putAll(metadata);
        return event;
    }
}

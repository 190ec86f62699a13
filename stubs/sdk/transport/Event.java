package transport;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (transport) an event with its metadata. */
public class Event {
    public final Map<String, String> metadata = new HashMap<>();

    public EventBuilder toBuilder() {
        EventBuilder builder = new EventBuilder();
        builder.metadata.putAll(metadata);
        return builder;
    }
}

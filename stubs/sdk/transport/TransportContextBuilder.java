package transport;

import priority.Priority;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (transport) builds a TransportContext. */
public class TransportContextBuilder {
    public String backendName;
    public byte[] extras;
    public Priority priority;

    public TransportContext build() {
        TransportContext context = new TransportContext();
        context.backendName = backendName;
        context.extras = extras;
        context.priority = priority;
        return context;
    }
}

package transport;

import priority.Priority;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (transport) where events go: backend name, extras, priority. */
public class TransportContext {
    public String backendName;
    public byte[] extras;
    public Priority priority;
}

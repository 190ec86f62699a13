package transport;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (transport) starts a TransportContext builder. */
public final class TransportContexts {
    private TransportContexts() {
    }

    public static TransportContextBuilder builder() {
        return new TransportContextBuilder();
    }
}

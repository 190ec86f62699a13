package measurement;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): makes the service's context from its provider. */
public class ContextFactory {
    public final Object contextProvider;

    public ContextFactory(Object contextProvider) {
        this.contextProvider = contextProvider;
    }
}

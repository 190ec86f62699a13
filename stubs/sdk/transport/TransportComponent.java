package transport;

import inject.ConstantProvider;
import signin.ComponentHolder;
import supply.ValueSupplier;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (transport) the transport runtime's providers. */
public class TransportComponent {
    public ValueSupplier executorProvider;
    public ConstantProvider contextProvider;
    public ValueSupplier registryProvider;
    public ComponentHolder databaseProvider;
    public ValueSupplier storeProvider;
    public ValueSupplier runtimeProvider;
}

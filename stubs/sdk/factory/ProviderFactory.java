package factory;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (transport) makes one runtime part from its providers. */
public class ProviderFactory {
    public final Object first;
    public final int kind;
    public final Object second;
    public final Object third;

    public ProviderFactory(Object first, int kind, Object second, Object third) {
        this.first = first;
        this.kind = kind;
        this.second = second;
        this.third = third;
    }
}

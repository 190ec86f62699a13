package inject;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): a provider of one instance. */
public class InstanceFactory {
    public final Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }
}

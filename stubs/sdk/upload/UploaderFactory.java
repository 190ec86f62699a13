package upload;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (transport) makes the uploader from its providers. */
public class UploaderFactory {
    public final Object[] providers;

    public UploaderFactory(Object context, Object registry, Object store, Object scheduler, Object executor, Object guard, Object clock) {
        this.providers = new Object[]{context, registry, store, scheduler, executor, guard, clock};
    }
}

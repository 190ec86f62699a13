package app.adapter;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (transport) makes the scheduler from its providers. */
public class SchedulerFactory {
    public final Object[] providers;
    public final int kind;

    public SchedulerFactory(Object executor, Object registry, Object scheduler, Object store, Object guard, int kind) {
        this.providers = new Object[]{executor, registry, scheduler, store, guard};
        this.kind = kind;
    }
}

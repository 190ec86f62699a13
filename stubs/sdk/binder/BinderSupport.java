package binder;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): the binder flag parcels are written with. */
public final class BinderSupport {
    public static final int token = 0;

    private BinderSupport() {
    }
}

package modules;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): makes a module's instance. */
public interface Factory {
    Object create();
}

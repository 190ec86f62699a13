package persistence;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (transport) work on the events database. */
public interface DatabaseFunction {
    Object apply(Object database);
}

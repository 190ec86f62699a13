package backend;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (transport) a registered backend. */
public interface Backend {
}

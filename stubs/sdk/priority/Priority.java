package priority;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (transport) event priorities. */
public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}

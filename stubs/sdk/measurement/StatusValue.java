package measurement;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): a consent status. */
public enum StatusValue {
    UNINITIALIZED, POLICY, DENIED, GRANTED
}

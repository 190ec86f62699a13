package measurement;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): holds one value. */
public class ValueHolder {
    public Object value;
}

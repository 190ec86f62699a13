package persistence;

import java.util.Objects;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (transport) one name/value metadata pair of an event. */
public class Metadata {
    public final String name;
    public final String value;

    public Metadata(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Metadata && Objects.equals(name, ((Metadata) o).name) && Objects.equals(value, ((Metadata) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, value);
    }
}

// Stand-in for the kotlinx-coroutines symbol marker (a named sentinel object) that NullValues
// creates; kind tells the merged marker kinds apart.
package app.internal;

public final class Marker {
    public final String name;
    public final int kind;

    public Marker(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }
}

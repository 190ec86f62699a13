// Stand-in for the Kotlin stdlib filtering sequence that FilteringIterator walks; it wraps a
// TransformSpec.
package app.iter;

public class FilterSpec {
    public Object spec;
}

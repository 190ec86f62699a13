// Stand-in for the Kotlin stdlib transforming sequence that TransformingIterator walks: a source
// sequence and the function mapped over it.
package app.iter;

public class TransformSpec {
    /** A kotlin.sequences.Sequence. */
    public Object source;
    /** A kotlin.jvm.functions.Function1. */
    public Object transform;
}

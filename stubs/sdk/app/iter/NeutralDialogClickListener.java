// Stand-in for the merged lambda holder whose predicate FilteringIterator applies; elements for
// which it answers true are dropped. FilteringIterator always filters a mapped sequence, so the
// predicate drops nulls (a map that leaves out null results).
package app.iter;

import kotlin.jvm.functions.Function1;

public final class NeutralDialogClickListener {
    public static Function1<Object, Boolean> predicate = value -> value == null;
}

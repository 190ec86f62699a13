// Stand-in for the collection type whose spliterator retrofit2.ApiOutlines.spliterator builds.
package app.retrofit.model;

import java.util.Collection;

public interface SpliteratorSource extends Collection {
}

package coroutines;

/** Stand-in for a Kotlin stdlib / coroutines internal (renamed in the tree; the served library keeps it internal): a value computed later. */
public class DeferredValue {
    public volatile Object value;
}

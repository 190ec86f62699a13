package functions;

/** Stand-in for a Kotlin stdlib / coroutines internal (renamed in the tree; the served library keeps it internal): a function of two arguments. */
public interface BinaryFunction {
    Object invoke(Object first, Object second);
}

package platform;

/** Stand-in for a Kotlin stdlib / coroutines internal (renamed in the tree; the served library keeps it internal): the platform's implementations of JDK features. */
public class PlatformSupport {
    public static final PlatformSupport implementations = new PlatformSupport();

    public void addSuppressed(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}

package measurement;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): the service's components. */
public class MeasurementHost {
    public Settings settings = new Settings();
    public EligibilityChecker eligibility;
    public TriggerManager triggers;
    public Logger logger;
    public EventMonitor eventMonitor;
    public Object clock;

    private static void require(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireEligibility(Object component) {
        require(component);
    }

    public static void requireTriggers(Object component) {
        require(component);
    }

    public static void requireLogger(Object component) {
        require(component);
    }

    public static void ensureInitialized(Object component) {
        require(component);
    }
}

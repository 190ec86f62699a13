package analytics;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): the measurement state: app identifier and log. */
public class MeasurementState {
    public String identifier;
    public AnalyticsLog log;

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}

package measurement;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): reaches the service connector of a host. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static ServiceConnector connector(MeasurementHost host) {
        return new ServiceConnector();
    }
}

package measurement;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): the service side of measurement, with its scheduler. */
public class MeasurementService {
    public MeasurementHost host;
    public final ServiceConnector scheduler = new ServiceConnector();

    public ServiceConnector getScheduler() {
        return scheduler;
    }
}

package telemetry;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): the telemetry service. */
public interface TelemetryService {
}

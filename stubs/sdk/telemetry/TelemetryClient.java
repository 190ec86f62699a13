package telemetry;

import client.ServiceClient;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): the telemetry service's client. */
public class TelemetryClient extends ServiceClient {
}

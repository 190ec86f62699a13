package analytics;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): the analytics module a module instance is built for. */
public class AnalyticsModule {
}

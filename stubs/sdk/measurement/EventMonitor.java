package measurement;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): the service's warnings channel. */
public class EventMonitor {
    public final Logger.Channel warnings = new Logger().warn;
}

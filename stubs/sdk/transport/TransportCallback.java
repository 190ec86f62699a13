package transport;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (transport) told when an event is scheduled. */
public interface TransportCallback {
    void onSchedule(Exception error);
}

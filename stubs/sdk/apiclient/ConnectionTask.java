package apiclient;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): a connection attempt with the callback its result goes to. */
public class ConnectionTask {
    public Callback callback;

    /** Receives a connection result. */
    public interface Callback {
        void deliver(Object result);
    }
}

package api;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): a client of a remote API service. */
public interface RemoteClient {
    Object getService();
}

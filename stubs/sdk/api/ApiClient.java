package api;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): an API, named by its client key. */
public class ApiClient {
    public final ClientKey clientKey = new ClientKey();
}

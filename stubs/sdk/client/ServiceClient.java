package client;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): a client of a bound service. */
public class ServiceClient {
    public Object service;

    public Object getService() {
        return service;
    }
}

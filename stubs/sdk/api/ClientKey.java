package api;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): the key of an API's client. */
public class ClientKey {
}

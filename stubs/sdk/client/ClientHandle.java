package client;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): the API client a pending result belongs to. */
public class ClientHandle {
}

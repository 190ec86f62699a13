package apiclient;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): the API manager of a client. */
public class ApiManager {
}

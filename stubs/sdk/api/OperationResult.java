package api;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): the result of an API call. */
public interface OperationResult {
}

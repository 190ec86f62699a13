package apiclient;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): a call run on a remote client, completing its task. */
public interface RemoteCall {
    void accept(Object client, Object completion);
}

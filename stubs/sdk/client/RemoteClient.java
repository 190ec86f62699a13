package client;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): a client bound to a remote service. */
public class RemoteClient {
    public String disconnectReason;

    public void disconnect(String reason) {
        disconnectReason = reason;
    }
}

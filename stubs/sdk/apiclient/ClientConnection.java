package apiclient;

import client.RemoteClient;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): the connection of one API client. */
public class ClientConnection {
    public RemoteClient client;

    public void connect() {
    }
}

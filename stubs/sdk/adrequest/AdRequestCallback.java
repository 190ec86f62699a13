package adrequest;

import tasks.AuthTask;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): (App Set ID) asks the service for the id again. */
public class AdRequestCallback {
    public AuthTask requestInfo() {
        return new AuthTask();
    }
}

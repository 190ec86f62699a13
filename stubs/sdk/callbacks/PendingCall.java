package callbacks;

import java.io.IOException;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): a pending remote call that can be failed once. */
public class PendingCall {
    public IOException failure;

    public synchronized boolean fail(IOException exception) {
        if (failure != null) {
            return false;
        }
        failure = exception;
        return true;
    }
}

package app.adapter;

import android.content.Intent;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (messaging) the service that handles one message intent, then finishes it. */
public class IntentHandlerService {
    public void handle(Intent intent) {
    }

    public void finish(Intent intent) {
    }
}

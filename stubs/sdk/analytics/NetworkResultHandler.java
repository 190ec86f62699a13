package analytics;

import java.io.IOException;
import java.util.Map;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): handles the outcome of a network request. */
public class NetworkResultHandler {
    public int lastCode;

    public void handleResult(String url, int code, IOException error, byte[] body, Map headers) {
        lastCode = code;
    }
}

package analytics;

import java.io.IOException;
import java.util.Map;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): told the outcome of a network request. */
public interface NetworkCallback {
    void onResult(String url, int code, IOException error, byte[] body, Map headers);
}

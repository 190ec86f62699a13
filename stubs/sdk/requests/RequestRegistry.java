package requests;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): the pending request jobs by key. */
public class RequestRegistry {
    public final Map<String, Object> pending = new HashMap<>();
}

package workers;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (transport) the registered backends by name. */
public class WorkerPool {
    public final Map<String, Backend> backends = new HashMap<>();

    public Backend get(String name) {
        return backends.get(name);
    }
}

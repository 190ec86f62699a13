package app.adapter;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (components) the dependencies a component factory asks for, by class. */
public class TransportRequest {
    public final Object[] providers;
    public final Map<Class<?>, Object> values = new HashMap<>();

    public TransportRequest(Object first, Object second, Object third, Object fourth) {
        this.providers = new Object[]{first, second, third, fourth};
    }

    public Object get(Class<?> type) {
        return values.get(type);
    }
}

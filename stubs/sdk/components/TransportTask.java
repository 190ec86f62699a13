package components;

import app.adapter.TransportRequest;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (components) a component factory. */
public interface TransportTask {
    Object create(TransportRequest request);
}

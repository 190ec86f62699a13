// Stand-in for the Firebase components (not served) component factory: builds a component for a
// request.
package app.component;

import app.adapter.TransportRequest;

public interface TransportTask {
    Object create(TransportRequest request);
}

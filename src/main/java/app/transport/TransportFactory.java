/*
 * TransportTask whose create call passes the request to one of two TransportRegistrar factory
 * methods, chosen by kind.
 */
package app.transport;

import app.adapter.TransportRequest;

import com.google.firebase.datatransport.TransportRegistrar;

import app.component.TransportTask;

public final class TransportFactory implements TransportTask {

    public final int kind;

    public TransportFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(TransportRequest request) {
        switch(kind){
            // Kind 0 uses b; any other kind uses a.
            case 0:
                return TransportRegistrar.b(request);
            default:
                return TransportRegistrar.a(request);
        }
    }
}

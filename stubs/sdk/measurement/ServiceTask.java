package measurement;

import com.google.android.gms.measurement.internal.zzp;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): a call to the service for one app (2: app backgrounded). */
public class ServiceTask implements Runnable {
    public final ServiceConnector connector;
    public final zzp appInfo;
    public final int kind;

    public ServiceTask(ServiceConnector connector, zzp appInfo, int kind) {
        this.connector = connector;
        this.appInfo = appInfo;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}

package measurement;

import com.google.android.gms.measurement.internal.zzp;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): the connection to the measurement service; here the service is local and runs posted tasks at once. */
public class ServiceConnector {
    public int serviceVersion;

    public boolean isRemote() {
        return false;
    }

    public ServiceConnector utils() {
        return this;
    }

    public int serviceVersion() {
        return serviceVersion;
    }

    public zzp buildAppInfo(boolean full) {
        return new zzp();
    }

    public void post(Runnable task) {
        task.run();
    }
}

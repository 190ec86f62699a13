/*
 * ServiceConnection that hands the connected service's binder to another thread through a one-slot
 * blocking queue.
 */
package app.datacollect;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public final class ServiceConnectionWaiter implements ServiceConnection {

    /**
     * With capacity 1, a second connection blocks in put until the first binder is taken.
     */
    public final LinkedBlockingQueue binderQueue = new LinkedBlockingQueue(1);
    public boolean connected = false;

    public ServiceConnectionWaiter() {
    }

    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            this.binderQueue.put(iBinder);
        } catch (InterruptedException unused) {
        }
    }

    public final void onServiceDisconnected(ComponentName componentName) {
    }
}

// Stand-in for the UMP consent SDK (not served) task carrying out one storage action ("write" or
// "clear" of a key) for its callbacks. The consent storage itself is the SDK's and is not kept on
// this host, so running it changes nothing.
package common;

import consent.StoreCallback;

public class StorageTask implements Runnable {
    public final String operation;
    public final String key;
    public final StoreCallback[] callbacks;
    public final int kind;
    public final boolean flag;

    public StorageTask(String operation, String key, StoreCallback[] callbacks, int kind, boolean flag) {
        this.operation = operation;
        this.key = key;
        this.callbacks = callbacks;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
    }
}

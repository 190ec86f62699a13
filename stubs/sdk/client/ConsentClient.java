// Stand-in for the UMP consent SDK (not served) consent client: its consent store, its task
// executor and the callback storage actions report to.
package client;

import consent.StoreCallback;

public class ConsentClient implements StoreCallback {
    public Object store;
    public Object taskExecutor;
    public Object callback;
}

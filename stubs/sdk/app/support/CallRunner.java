// Stand-in for the merged Google Play services (not served) remote-call body: the client it runs
// for and the kind of call.
package app.support;

public class CallRunner {
    public final Object client;
    public final int kind;

    public CallRunner(Object client, int kind) {
        this.client = client;
        this.kind = kind;
    }
}

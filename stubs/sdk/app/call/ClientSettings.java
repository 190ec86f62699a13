// Stand-in for the Google Play services (not served) description of one API call: the features it
// needs, the code that runs it, whether errors resolve themselves, and its method id. The
// four-argument form builds the call from a filled-in builder.
package app.call;

import app.support.CallRunner;
import com.google.android.gms.common.Feature;

public class ClientSettings {
    public Feature[] features;
    public CallRunner runner;
    public boolean autoResolve;
    public int methodId;

    public ClientSettings() {
    }

    public ClientSettings(ClientSettings builder, Feature[] features, boolean autoResolve, int methodId) {
        this.runner = builder.runner;
        this.features = features;
        this.autoResolve = autoResolve;
        this.methodId = methodId;
    }
}

package adrequest;

import app.appset.AdNetworkCallback;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): an adapter that loads an ad for a waterfall step. */
public interface AdNetworkRequest {
    void request(GeneralAdRequestParams params, AdNetworkCallback callback);
}

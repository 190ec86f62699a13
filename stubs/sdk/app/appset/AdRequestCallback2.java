package app.appset;

import android.content.Context;
import android.content.SharedPreferences;

import app.adnetwork.AdShowCallback;
import network.AdErrorResult;
import network.AdNetworkResponse;

/**
 * Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): a
 * merged callback class chosen by kind: 19 an adapter's request callback (owner, zone local id,
 * request params), 8 a show callback (owner, show parameter, activity), and the App Set ID storage.
 * What kinds 19 and 8 hand on to the waterfall is sdk.md section 8.2 (a later issue); here they only
 * receive.
 */
public class AdRequestCallback2 implements AdShowCallback {
    public final int kind;
    public Object manager;
    public Object zoneId;
    public Object requestParams;
    public Object parameter;
    public Object context;
    public Object delegate;

    public AdRequestCallback2(Object owner, Object subject, Object extra, int kind, boolean unused) {
        this.kind = kind;
        this.manager = owner;
        if (kind == 8) {
            this.parameter = subject;
            this.context = extra;
        } else {
            this.zoneId = subject;
            this.requestParams = extra;
        }
    }

    public AdRequestCallback2(Object owner, int kind, Object subject, Object extra) {
        this(owner, subject, extra, kind, false);
    }

    /** The App Set ID storage. */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }

    public void onLoaded(AdNetworkResponse response) {
    }

    @Override
    public void onOpened() {
    }

    @Override
    public void onError(AdErrorResult error) {
    }
}

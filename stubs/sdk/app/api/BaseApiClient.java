// Stand-in for the Google Play services (not served) API client base. There is no Play services
// process on this host to run a call in, so every call fails with status 17 (API unavailable).
package app.api;

import android.content.Context;

import api.ApiException;
import app.call.ClientSettings;
import app.utils.TaskUtils;
import com.google.android.gms.common.api.Status;
import tasks.AuthTask;

public abstract class BaseApiClient {
    public final Context clientContext;
    public final ApiClient api;
    public final Object options;
    public final ApiSettings settings;

    public BaseApiClient(Context context, ApiClient api, Object options, ApiSettings settings) {
        this.clientContext = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    public AuthTask runCall(int method, ClientSettings call) {
        return TaskUtils.failedTask(new ApiException(new Status(17, api.name + " is not available", null, null)));
    }
}

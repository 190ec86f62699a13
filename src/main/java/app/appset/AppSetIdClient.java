/*
 * Fetches the app set id through an API client built on the Play services types it imports. One
 * static ApiClient named AppSet.API is created at class load and shared by every instance.
 * getAppSetIdInfo asks the availability checker about the given context with the value 212800000.
 * On a result of 0 it builds call settings carrying the app set feature and runs call 0. Any other
 * result returns a task that has already failed with status code 17.
 */
package app.appset;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import app.api.ApiClient;
import app.api.ApiSettings;
import app.api.BaseApiClient;
import app.api.ClientBuilder;
import app.api.DefaultClientOptions;

import app.call.ClientSettings;

import app.support.CallRunner;

import app.utils.TaskUtils;
import api.ApiException;
import tasks.AuthTask;
import app.appset.api.AppSetApi;
import app.appset.api.AppSetFeatures;
import app.availability.AvailabilityChecker;

public final class AppSetIdClient extends BaseApiClient implements AppSetApi {

  public final Context context;
  public final AvailabilityChecker apiAvailability;
  public static final ApiClient API;

  static {
      ClientBuilder clientBuilder = new ClientBuilder();
      API = new ApiClient(
              "AppSet.API", new TaskUtils(5), clientBuilder);
  }

  public AppSetIdClient(Context context, AvailabilityChecker googleApiAvailability) {
    super(
        context,
        API,
        DefaultClientOptions.INSTANCE,
        ApiSettings.DEFAULT);
    this.context = context;
    this.apiAvailability = googleApiAvailability;
  }

  @Override
  public AuthTask getAppSetIdInfo() {
    // Only 0 proceeds; any other result fails fast without making a call.
    if (apiAvailability.getAvailability(context, 212800000) == 0) {
        ClientSettings settings = new ClientSettings();
        settings.features = new Feature[] {AppSetFeatures.FEATURE};
        settings.runner = new CallRunner(this, 14);
        settings.autoResolve = false;
        settings.methodId = 27601;
        // runCall gets a second ClientSettings built from the first one's features, autoResolve
        // and methodId.
        return runCall(0, new ClientSettings(settings, settings.features, settings.autoResolve, settings.methodId));
    } else {
        // The failure is delivered through the returned task as an ApiException, not thrown.
        return TaskUtils.failedTask(new ApiException(new Status(17, null, null, null)));
    }
  }
}

// Stand-in for the Google Play services (not served) App Set ID client interface.
package app.appset.api;

import tasks.AuthTask;

public interface AppSetApi {
    AuthTask getAppSetIdInfo();
}

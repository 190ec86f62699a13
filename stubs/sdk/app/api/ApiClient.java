// Stand-in for the Google Play services (not served) API definition: its name, kind and client
// builder.
package app.api;

import app.utils.TaskUtils;

public class ApiClient {
    public final String name;
    public final TaskUtils kind;
    public final ClientBuilder clientBuilder;

    public ApiClient(String name, TaskUtils kind, ClientBuilder clientBuilder) {
        this.name = name;
        this.kind = kind;
        this.clientBuilder = clientBuilder;
    }
}

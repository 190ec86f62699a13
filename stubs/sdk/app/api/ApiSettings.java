// Stand-in for the Google Play services (not served) API client settings; DEFAULT is the default.
package app.api;

public class ApiSettings {
    public static final ApiSettings DEFAULT = new ApiSettings();
}

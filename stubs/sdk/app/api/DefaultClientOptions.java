// Stand-in for the Google Play services (not served) "no options" value of an API.
package app.api;

public class DefaultClientOptions {
    public static final DefaultClientOptions INSTANCE = new DefaultClientOptions();
}

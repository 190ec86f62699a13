// Stand-in for the Google Play services (not served) builder of an API's client.
package app.api;

public class ClientBuilder {
}

// Stand-in for the Firebase components (not served) request a component factory is given.
package app.adapter;

public class TransportRequest {
}

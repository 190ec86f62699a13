// Stand-in for the Google Play services (not served) base interface of its binder proxies and
// stubs (it adds no members).
package app.binder;

public interface BinderInterface {
}

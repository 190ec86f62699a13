// Stand-in for the delegate type ProviderHolder holds (no member of it is used in the tree).
package app.retrofit.model;

public interface Delegate {
}

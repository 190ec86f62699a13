// Stand-in for the callback type LockedPair holds (no member of it is used in the tree).
package app.retrofit.model;

public interface TaskCallback {
}

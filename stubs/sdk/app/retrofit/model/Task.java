// Stand-in for the task type LockedPair holds (no member of it is used in the tree).
package app.retrofit.model;

public interface Task {
}

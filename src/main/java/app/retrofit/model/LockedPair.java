/*
 * Pairs a Task with its TaskCallback, together with a lock object and a done flag that starts
 * false.
 */
package app.retrofit.model;

public final class LockedPair {
   public final Task left;
   public final TaskCallback right;
   public final Object lock = new Object();
   public boolean done = false;

   public LockedPair(Task task, TaskCallback callback) {
      this.left = task;
      this.right = callback;
   }
}

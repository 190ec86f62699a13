package measurement;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): a job started on its own thread (3: trigger registration). */
public class BackgroundTask implements Runnable {
    public final int kind;
    public Object target;

    public BackgroundTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}

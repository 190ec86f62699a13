package measurement;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): a part of the measurement service that runs on its worker thread. */
public class Component {
    public Object host;
    public boolean initialized = true;

    public void assertOnWorker() {
    }

    public void assertInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public Logger logger() {
        return new Logger();
    }
}

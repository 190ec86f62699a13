package upload;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (transport) the uploader with its event and metrics stores. */
public class Uploader {
    public Object eventStore;
    public Object metricsStore;
}

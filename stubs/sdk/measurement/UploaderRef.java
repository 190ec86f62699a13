package measurement;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): a reference to the uploader. */
public class UploaderRef {
    public final Uploader uploader;

    public UploaderRef(Uploader uploader) {
        this.uploader = uploader;
    }
}

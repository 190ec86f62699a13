package measurement;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): the uploader's queue. */
public class UploadQueue extends Component {
    public UploadQueue(Uploader uploader) {
        host = uploader;
    }

    public void initialize() {
    }
}

package measurement;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): the uploader's network part. */
public class NetworkComponent extends Component {
    public NetworkComponent(Uploader uploader, int kind) {
        host = uploader;
    }

    public void initialize() {
    }
}

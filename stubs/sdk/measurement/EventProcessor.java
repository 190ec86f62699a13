package measurement;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): the uploader's event processor. */
public class EventProcessor extends Component {
    public EventProcessor(Uploader uploader) {
        host = uploader;
    }

    public void initialize() {
    }
}

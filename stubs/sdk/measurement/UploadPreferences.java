package measurement;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): the uploader's preferences. */
public class UploadPreferences extends Component {
    public final LongPreference startTime = new LongPreference();
    public final BooleanPreference backgrounded = new BooleanPreference();

    public UploadPreferences(Uploader uploader) {
        host = uploader;
    }

    public void initialize() {
    }

    /** A boolean preference held in memory. */
    public static class BooleanPreference {
        public boolean value;

        public void set(boolean value) {
            this.value = value;
        }
    }
}

package measurement;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): follows the app between foreground and background. */
public class LifecycleTracker extends Component {
    public boolean inBackground;
    public EngagementTracker engagement = new EngagementTracker();
    public UploadPreferences preferences;
    public TriggerManager triggerManager;

    public UploadPreferences prefs() {
        return preferences;
    }

    public TriggerManager triggers() {
        return triggerManager;
    }
}

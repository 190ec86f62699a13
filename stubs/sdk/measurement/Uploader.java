package measurement;

import time.DefaultClock;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): the uploader and its components. */
public class Uploader extends Component {
    public Object config;
    public ValueHolder configHolder;
    public MeasurementDatabase database;
    public Settings settings = new Settings();
    public ConfigSource configSource = new ConfigSource();
    public UploadPreferences preferences;
    public UploadQueue queue;
    public NetworkComponent network;
    public EventProcessor processor;
    public UploaderRef service;
    public int componentsInitialized;
    public int componentsExpected;
    public boolean resumed;

    public Component worker() {
        return this;
    }

    public Settings getSettings() {
        return settings;
    }

    public Object clock() {
        return new DefaultClock();
    }

    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }

    public void resume() {
        resumed = true;
    }
}

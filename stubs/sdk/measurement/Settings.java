package measurement;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): the service's settings. */
public class Settings {
    public ConfigSource source;
    public boolean restricted;

    public boolean isRestricted() {
        return restricted;
    }

    public boolean isEnabled(String appId, ConfigFlag flag) {
        return Boolean.TRUE.equals(flag.get(null));
    }
}

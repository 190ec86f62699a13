package measurement;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): a configuration flag with its default value. */
public class ConfigFlag {
    public final Object defaultValue;

    public ConfigFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object get(Object override) {
        return override != null ? override : defaultValue;
    }
}

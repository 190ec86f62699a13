package measurement;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): where settings are read from. */
public class ConfigSource {
}

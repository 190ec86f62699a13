package logging;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): a log under one tag. */
public class TagLogger {
    public final String tag;

    public TagLogger(String tag) {
        this.tag = tag;
    }
}

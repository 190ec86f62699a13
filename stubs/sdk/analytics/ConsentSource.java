package analytics;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): where a consent setting came from, with its one-character code. */
public enum ConsentSource {
    UNSET('0'), API('1'), MANIFEST('2'), INITIALIZATION('3'), TCF('4');

    private final char code;

    ConsentSource(char code) {
        this.code = code;
    }

    public static ConsentSource fromCode(char code) {
        for (ConsentSource source : values()) {
            if (source.code == code) {
                return source;
            }
        }
        return UNSET;
    }

    public static char toCode(ConsentSource source) {
        return source.code;
    }
}

package measurement;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): reads a consent status from its one-character code. */
public final class StatusValues {
    private StatusValues() {
    }

    public static StatusValue fromChar(char code) {
        switch (code) {
            case '+':
                return StatusValue.POLICY;
            case '0':
                return StatusValue.DENIED;
            case '1':
                return StatusValue.GRANTED;
            default:
                return StatusValue.UNINITIALIZED;
        }
    }
}

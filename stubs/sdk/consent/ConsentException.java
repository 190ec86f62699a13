// Stand-in for the UMP consent SDK (not served) error with its error code.
package consent;

public class ConsentException extends Exception {
    public final int code;

    public ConsentException(int code, String message) {
        super(message);
        this.code = code;
    }
}

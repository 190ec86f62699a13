package app.retrofit.model;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): (consent form) builds a form error with its code and message. */
public class ErrorInfo {
    public final int code;
    public final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public Object build() {
        return this;
    }
}

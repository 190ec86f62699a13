package ir.tapsell.plus.model;

/** Stand-in for the Tapsell Plus SDK (not served by any registry): the error of a failed network initialization. */
public class AdNetworkError {
    private final String errorMessage;

    public AdNetworkError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

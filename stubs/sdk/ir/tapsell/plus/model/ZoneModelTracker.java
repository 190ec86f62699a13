/*
 * Records, for one ad network in a waterfall session, its request, fill, win and show flags, its
 * request and show errors, and three timestamps. Each value has its own setter. setRequestError
 * and setShowError each set a code and its message together.
 */
package ir.tapsell.plus.model;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): what one network of a waterfall session did: requested, filled, won, shown, and its errors. */
public class ZoneModelTracker {
    private final AdNetworkEnum adNetworkEnum;
    private boolean hasTriedToRequest;
    private boolean hasFilled;
    private boolean hasWin;
    private boolean hasTriedToShow;
    private int requestErrorCode;
    private String requestErrorMessage;
    private int showErrorCode;
    private String showErrorMessage;
    private long requestTimestamp;
    private long winTimestamp;
    private long showTimestamp;

    public ZoneModelTracker(AdNetworkEnum adNetworkEnum) {
        this.adNetworkEnum = adNetworkEnum;
    }

    public AdNetworkEnum getAdNetworkEnum() {
        return adNetworkEnum;
    }

    public boolean hasTriedToRequest() {
        return hasTriedToRequest;
    }

    public void setHasTriedToRequest(boolean hasTriedToRequest) {
        this.hasTriedToRequest = hasTriedToRequest;
    }

    public boolean hasFilled() {
        return hasFilled;
    }

    public void setHasFilled(boolean hasFilled) {
        this.hasFilled = hasFilled;
    }

    public boolean hasWin() {
        return hasWin;
    }

    public void setHasWin(boolean hasWin) {
        this.hasWin = hasWin;
    }

    public boolean hasTriedToShow() {
        return hasTriedToShow;
    }

    public void setHasTriedToShow(boolean hasTriedToShow) {
        this.hasTriedToShow = hasTriedToShow;
    }

    public int getRequestErrorCode() {
        return requestErrorCode;
    }

    public String getRequestErrorMessage() {
        return requestErrorMessage;
    }

    public void setRequestError(int code, String message) {
        requestErrorCode = code;
        requestErrorMessage = message;
    }

    public int getShowErrorCode() {
        return showErrorCode;
    }

    public String getShowErrorMessage() {
        return showErrorMessage;
    }

    public void setShowError(int code, String message) {
        showErrorCode = code;
        showErrorMessage = message;
    }

    public void setRequestTimestamp(long requestTimestamp) {
        this.requestTimestamp = requestTimestamp;
    }

    public void setWinTimestamp(long winTimestamp) {
        this.winTimestamp = winTimestamp;
    }

    public void setShowTimestamp(long showTimestamp) {
        this.showTimestamp = showTimestamp;
    }
}

// Stand-in for the Google Play services (not served) exception a failed API call ends with; it
// carries the call's Status.
package api;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        super(status.statusCode + ": " + status.statusMessage);
        this.status = status;
    }
}

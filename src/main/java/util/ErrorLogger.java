package util;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/** The app's small request and error-report helpers, shared by its screens and listeners. */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    /** Shows the progress view (callers pass VISIBLE) and returns a new request body. */
    public static JSONObject createParams(View progress, int visibility) {
        progress.setVisibility(visibility);
        return new JSONObject();
    }

    /** Logs the first part of a Volley error report and returns the start of the second. */
    public static StringBuilder buildErrorMessage(String first, VolleyError error, String tag, String second) {
        Log.d(tag, first + error);
        return new StringBuilder(second);
    }

    /** Logs the report begun in {@code message} with the error's message. */
    public static void logError(VolleyError error, StringBuilder message, String tag) {
        Log.d(tag, message.append(error.getMessage()).toString());
    }

    /** Tells the user that an answer could not be read. */
    public static void logCatchError(String prefix, Exception e, Context context, int duration) {
        Toast.makeText(context, prefix + e, duration).show();
    }

    public static StringBuilder joinWithSpace(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}

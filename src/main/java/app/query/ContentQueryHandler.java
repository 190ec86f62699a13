/*
 * An AsyncQueryHandler bound to the given ContentResolver, adding no behavior of its own.
 */
package app.query;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

public final class ContentQueryHandler extends AsyncQueryHandler {
    public ContentQueryHandler(ContentResolver resolver) {
        super(resolver);
    }
}

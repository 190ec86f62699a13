package app.retrofit.model;

import android.app.Application;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): holds the application. */
public class ApplicationHolder {
    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }
}

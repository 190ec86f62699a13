package app.retrofit.model;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): (consent form) receives the form's result. */
public interface ResultCallback {
    void deliver(Object result);
}

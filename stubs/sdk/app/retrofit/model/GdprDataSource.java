// Stand-in for the Tapsell Plus source of the GDPR data that AdmobGdprRunnable passes on.
package app.retrofit.model;

public class GdprDataSource {
    public Object data;

    public Object getData() {
        return data;
    }
}

/*
 * Runnable that passes the data from a GdprDataSource to AdmobGdprManager.a when run. The type
 * value selects a branch.
 */
package app.retrofit.model;

import ir.tapsell.plus.gdprPackage.adGdprManagers.Implementation.AdmobGdprManager;

public final class AdmobGdprRunnable implements Runnable {
    public final int type;
    public final GdprDataSource source;

    public AdmobGdprRunnable(gdpr.GdprOwner owner, GdprDataSource source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final void run() {
        // Every type value, including 0, makes the same call.
        switch (this.type) {
            case 0:
                AdmobGdprManager.a(this.source.getData());
                return;
            default:
                AdmobGdprManager.a(this.source.getData());
                return;
        }
    }
}

package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import java.util.Set;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): (R8-renamed) a loader that signs every client out; it yields nothing. */
public class zbc extends AsyncTaskLoader<Void> {
    public final Set<?> clients;

    public zbc(Context context, Set<?> clients) {
        super(context);
        this.clients = clients;
    }

    @Override
    public Void loadInBackground() {
        return null;
    }
}

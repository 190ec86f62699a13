package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

import api.OperationResult;
import client.ClientHandle;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): a pending API result, set once. */
public abstract class BasePendingResult {
    public final ClientHandle clientHandle;
    public OperationResult result;

    public BasePendingResult(ClientHandle clientHandle) {
        this.clientHandle = clientHandle;
    }

    public abstract OperationResult createFailedResult(Status status);

    public void setResult(OperationResult result) {
        this.result = result;
    }
}

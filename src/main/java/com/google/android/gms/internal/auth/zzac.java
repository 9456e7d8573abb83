/*
 * Extends d_2 with a stored boolean. doExecute casts the client to zzam, passes the flag to its
 * service's setEnabled, and then sets a zzaj result built from Status.g. When the call fails,
 * createFailedResult wraps the given status in a zzaj instead. The owner argument is not stored.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.d_2;

import db.BannerItem;

final class zzac extends d_2 {
    final boolean zza;

    public zzac(zzal owner, Api api, GoogleApiClient client, boolean enabled) {
        super(api, client);
        this.zza = enabled;
    }

    @Override
    public final Result createFailedResult(Status status) {
        return new zzaj(status);
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((BannerItem) ((zzam) anyClient).getService()).setEnabled(this.zza);
        setResult(new zzaj(Status.g));
    }

    @Override
    public final void setResult(Object obj) {
        super.setResult((Result) obj);
    }
}

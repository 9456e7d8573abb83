/*
 * Extends d_2 with a stored name string. doExecute casts the client to zzam and calls its
 * service's requestByName with the name and a new zzad built from this object, so doExecute itself
 * sets no result. A failed call produces a zzai holding the status and a null second value.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.d_2;

import db.BannerItem;

final class zzae extends d_2 {
    final String zza;

    public zzae(zzal owner, Api api, GoogleApiClient client, String str) {
        super(api, client);
        this.zza = str;
    }

    @Override
    public final Result createFailedResult(Status status) {
        return new zzai(status, null);
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((BannerItem) ((zzam) anyClient).getService()).requestByName(new zzad(this), this.zza);
    }

    @Override
    public final void setResult(Object obj) {
        super.setResult((Result) obj);
    }
}

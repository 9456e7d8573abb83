/*
 * Extends d_2 with a stored Account. doExecute casts the client to zzam and calls its service's
 * requestByAccount with the account and a new zzaf built from this object, so doExecute itself
 * sets no result. A failed call produces a zzak holding the status. The owner argument is not
 * stored.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.d_2;

import db.BannerItem;

final class zzag extends d_2 {
    final Account zza;

    public zzag(zzal owner, Api api, GoogleApiClient client, Account account) {
        super(api, client);
        this.zza = account;
    }

    @Override
    public final Result createFailedResult(Status status) {
        return new zzak(status);
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((BannerItem) ((zzam) anyClient).getService()).requestByAccount(new zzaf(this), this.zza);
    }

    @Override
    public final void setResult(Object obj) {
        super.setResult((Result) obj);
    }
}

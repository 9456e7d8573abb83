/*
 * Account id, type and token that implement AccountInfoProvider and can pass between Android
 * components as a Parcelable. writeToParcel writes the id, the type and the token in that order,
 * and the Parcel constructor reads them back in the same order. Changing one side without the
 * other would misread the fields.
 */
package com.jalderio.android.account;

import android.os.Parcel;
import android.os.Parcelable;

import accountinfo.AccountInfoProvider;

public class AccountInfoProviderImpl implements AccountInfoProvider, Parcelable {

    public String accountId;
    public int accountType;
    public String accountToken;

    public AccountInfoProviderImpl(Parcel in) {
        accountId = in.readString();
        accountType = in.readInt();
        accountToken = in.readString();
    }

    /**
     * The Android framework uses this static creator to rebuild instances from a Parcel and to
     * size arrays of them.
     */
    public static final Creator<AccountInfoProviderImpl> CREATOR = new Creator<AccountInfoProviderImpl>() {
        @Override
        public AccountInfoProviderImpl createFromParcel(Parcel in) {
            return new AccountInfoProviderImpl(in);
        }

        @Override
        public AccountInfoProviderImpl[] newArray(int size) {
            return new AccountInfoProviderImpl[size];
        }
    };

    @Override
    public String getAccountId() {
        return accountId;
    }

    @Override
    public int describeContents() {
        // The value 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountId);
        dest.writeInt(accountType);
        dest.writeString(accountToken);
    }
}

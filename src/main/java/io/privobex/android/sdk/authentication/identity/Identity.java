/*
 * Wraps a token string, and a null or empty token means a guest. The shared GUEST instance has a
 * null token. The string constructor rejects empty tokens so that callers use GUEST, and
 * unparceling an empty or null token returns GUEST itself rather than a new object.
 */
package io.privobex.android.sdk.authentication.identity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import token.TokenHolder;

public class Identity implements TokenHolder, Parcelable
{
    public static final Parcelable.Creator<Identity> CREATOR = new Parcelable.Creator<Identity>()
    {
        @Override
        public Identity createFromParcel(Parcel parcel)
        {
            String str = parcel.readString();
            // Guests come back as the shared GUEST instance, so a reference comparison with it
            // still holds after parceling.
            if (TextUtils.isEmpty(str)) {
                return Identity.GUEST;
            }
            return new Identity(str);
        }

        @Override
        public Identity[] newArray(int size)
        {
            return new Identity[size];
        }
    };
    public static final Identity GUEST;
    public String token;

    static
    {
        GUEST = new Identity();
    }

    public Identity() {}
    
    public Identity(String tokenString)
    {
        token = tokenString;
        if (TextUtils.isEmpty(token)) {
            throw new IllegalArgumentException("Please use Identity.GUEST instead.");
        }
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public String getToken()
    {
        return token;
    }

    public boolean isGuest() {
        // True for a null or empty token, including after setToken is called with either.
        return TextUtils.isEmpty(token);
    }

    public void setToken(String token)
    {
        this.token = token;
    }
    
    @Override
    public String toString()
    {
        return "Identity{token='" + token + '\'' + '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeString(token);
    }
}

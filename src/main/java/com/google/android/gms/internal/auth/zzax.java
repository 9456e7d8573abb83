/*
 * Parcelable value holding one required string, with zzay as its creator. Both constructors set
 * zza to 1 regardless of the int passed in, and a null string makes checkNotNull throw.
 * writeToParcel writes zza as field 1 and the string as field 2, between beginObjectHeader and the
 * finishObjectHeader call that needs its returned position.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import pb.SafeParcelWriter;

public final class zzax extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzax> CREATOR = new zzay();
    final int zza;

    public final String zzb;

    public zzax(int i, String str) {
        this.zza = 1;
        this.zzb = (String) Preconditions.checkNotNull(str);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.zza);
        SafeParcelWriter.writeString(parcel, 2, this.zzb, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public zzax(String str) {
        this(1, str);
    }
}

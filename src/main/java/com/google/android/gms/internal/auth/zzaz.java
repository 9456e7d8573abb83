/*
 * Parcelable value holding a required string and a required byte array, with zzba as its creator.
 * Both constructors set zza to 1 regardless of the int passed in, and checkNotNull throws if
 * either the string or the array is null. writeToParcel writes zza, the string and the bytes as
 * fields 1 to 3, between beginObjectHeader and the finishObjectHeader call that needs its returned
 * position.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import pb.SafeParcelWriter;

public final class zzaz extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzaz> CREATOR = new zzba();
    final int zza;

    public final String zzb;
    public final byte[] zzc;

    public zzaz(int i, String str, byte[] bytes) {
        this.zza = 1;
        this.zzb = (String) Preconditions.checkNotNull(str);
        this.zzc = (byte[]) Preconditions.checkNotNull(bytes);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.zza);
        SafeParcelWriter.writeString(parcel, 2, this.zzb, false);
        SafeParcelWriter.writeByteArray(parcel, 3, this.zzc, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public zzaz(String str, byte[] bytes) {
        this(1, str, bytes);
    }
}

/*
 * Parcelable value holding a required string and an int, with zzaw as its creator. Both
 * constructors set zza to 1 regardless of the first int, and a null string makes checkNotNull
 * throw. writeToParcel writes zza, the string and zzc as fields 1 to 3, between beginObjectHeader
 * and the finishObjectHeader call that needs its returned position.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import pb.SafeParcelWriter;

public final class zzav extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzav> CREATOR = new zzaw();
    public final int zzc;
    final int zza;

    public final String zzb;

    public zzav(int i, String str, int value) {
        this.zza = 1;
        this.zzb = (String) Preconditions.checkNotNull(str);
        this.zzc = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.zza);
        SafeParcelWriter.writeString(parcel, 2, this.zzb, false);
        SafeParcelWriter.writeInt(parcel, 3, this.zzc);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public zzav(String str, int i) {
        this(1, str, i);
    }
}

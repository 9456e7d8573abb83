/*
 * Holds a device brand name and model name as an immutable value that can pass through an Android
 * Parcel, with value equality over both fields. Both fields are written to the Parcel in a fixed
 * order, and the nested Creator reads them back in that same order.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceModelInfo implements Parcelable {
    public static final Parcelable.Creator<DeviceModelInfo> CREATOR = new Creator();
    public final String brandName;
    public final String modelName;

    public DeviceModelInfo(String brandName, String modelName) {
        this.brandName = brandName;
        this.modelName = modelName;
    }

    public final String getBrandName() {
        return brandName;
    }

    public final String getModelName() {
        return modelName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceModelInfo)) {
            return false;
        }
        DeviceModelInfo info = (DeviceModelInfo) o;
        if (!Intrinsics.areEqual(brandName, info.brandName)) {
            return false;
        }
        if (!Intrinsics.areEqual(modelName, info.modelName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two string hashes with the factor 31, wrapping on int overflow. For
        // example, field hashes of 2 and 3 give 2 * 31 + 3 = 65.
        return brandName.hashCode() * 31 + modelName.hashCode();
    }

    @Override
    public String toString() {
        return "DeviceModelInfo(brandName=" + brandName + ", modelName=" + modelName + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Brand must be written before model because createFromParcel reads the first string as
        // brandName.
        out.writeString(brandName);
        out.writeString(modelName);
    }

    public static final class Creator implements Parcelable.Creator<DeviceModelInfo> {
        @Override
        public final DeviceModelInfo createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first readString fills brandName and
            // the second fills modelName, matching the write order.
            return new DeviceModelInfo(parcel.readString(), parcel.readString());
        }

        @Override
        public final DeviceModelInfo[] newArray(int size) {
            return new DeviceModelInfo[size];
        }
    }
}

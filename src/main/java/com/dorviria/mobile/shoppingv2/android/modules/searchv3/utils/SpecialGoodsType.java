/*
 * Defines four special goods kinds with code strings, parcelled by constant name; NONE, whose code
 * is "none", is the value SearchPageParameters uses when this setting is left to its default.
 */
package com.dorviria.mobile.shoppingv2.android.modules.searchv3.utils;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public enum SpecialGoodsType implements Parcelable {
    BOOK("1"),
    BARCODE("2"),
    CAR("3"),
    NONE("none");

    public static final SpecialGoodsType[] allValues() {
        // Builds a new array on each call, in declaration order.
        return new SpecialGoodsType[]{BOOK, BARCODE, CAR, NONE};
    }

    public static final Parcelable.Creator<SpecialGoodsType> CREATOR = new SpecialGoodsTypeCreator();
    public final String code;

    public static final class SpecialGoodsTypeCreator implements android.os.Parcelable.Creator<SpecialGoodsType> {
        public SpecialGoodsTypeCreator() {

        }

        public SpecialGoodsType createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the name written by writeToParcel; valueOf throws for a name that matches no
            // constant, and the code field plays no part in the parcel.
            return SpecialGoodsType.valueOf(parcel.readString());
        }

        public SpecialGoodsType[] newArray(int i) {
            return new SpecialGoodsType[i];
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(name());
    }

    private SpecialGoodsType(String str) {
        this.code = str;
    }

    public final String getCode() {
        return this.code;
    }
}

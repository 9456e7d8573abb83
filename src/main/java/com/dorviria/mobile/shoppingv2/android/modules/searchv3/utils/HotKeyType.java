/*
 * Defines three hot-key kinds, each carrying a short code string, that can be passed through a
 * Parcel; the parcel form is the constant's name, not its code.
 */
package com.dorviria.mobile.shoppingv2.android.modules.searchv3.utils;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public enum HotKeyType implements Parcelable {
    ATTR("1"),
    BRAND("2"),
    HASHTAG("3");

    public static final HotKeyType[] allValues() {
        // Builds a new array on each call, in declaration order.
        return new HotKeyType[]{ATTR, BRAND, HASHTAG};
    }

    public static final Parcelable.Creator<HotKeyType> CREATOR = new HotKeyTypeCreator();
    public final String code;

    public static final class HotKeyTypeCreator implements android.os.Parcelable.Creator<HotKeyType> {
        public HotKeyTypeCreator() {

        }

        public HotKeyType createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return HotKeyType.valueOf(parcel.readString());
        }

        public HotKeyType[] newArray(int i) {
            return new HotKeyType[i];
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // createFromParcel feeds this name to valueOf, so a renamed constant no longer reads back,
        // and an unknown or null name throws.
        parcel.writeString(name());
    }

    private HotKeyType(String str) {
        this.code = str;
    }

    public final String getCode() {
        return this.code;
    }
}

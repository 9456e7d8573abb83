/*
 * Lists the search modes and lets each one travel in a Parcel: writing stores the constant's name,
 * and reading turns that name back into the constant through valueOf.
 */
package com.dorviria.mobile.shoppingv2.android.modules.searchv3.utils;

import android.os.Parcel;
import android.os.Parcelable;

public enum SearchType implements Parcelable {
    NONE,
    BOOK,
    BARCODE,
    Car;

    public static final Creator<SearchType> CREATOR = new SearchTypeParcelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Storing the name instead of the ordinal means reordering the constants is harmless, but
        // renaming one makes valueOf throw when it reads an older parcel.
        parcel.writeString(name());
    }

    private static final class SearchTypeParcelCreator implements Creator<SearchType> {
        @Override
        public SearchType createFromParcel(Parcel parcel) {
            return SearchType.valueOf(parcel.readString());
        }

        @Override
        public SearchType[] newArray(int size) {
            return new SearchType[size];
        }
    }
}

/*
 * Carries tracking data for a search, a category position plus a category name, with value
 * equality and Parcel support. getLocationLabelResId maps the position to one of four string
 * resources, and isValid checks the pair. The Creator reads the int first and the string second,
 * matching the order writeToParcel uses.
 */
package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

public final class SearchTrackParameters implements Parcelable {
    public static final Creator<SearchTrackParameters> CREATOR = new SearchTrackParametersCreator();
    public final String categoryName;
    /**
     * Position index: 0 to 3 have labels, and -1 is the value isValid rejects.
     */
    public final int location;

    public SearchTrackParameters(int location, String categoryName) {
        this.location = location;
        this.categoryName = categoryName;
    }

    public final String getCategoryName() {
        return categoryName;
    }

    public final int getLocationLabelResId() {
        // Maps 0 to ev_category_1 through 3 to ev_category_4; any other value, such as 5 or -1,
        // returns -1 instead of a resource id.
        switch (location) {
            case 0:
                return R.string.ev_category_1;
            case 1:
                return R.string.ev_category_2;
            case 2:
                return R.string.ev_category_3;
            case 3:
                return R.string.ev_category_4;
            default:
                return -1;
        }
    }

    public final boolean isValid() {
        // Checks only for -1 and a non-empty name, not the 0 to 3 range. For example, location 5
        // with name "Shoes" passes here, while getLocationLabelResId returns -1 for it.
        return location != -1 && categoryName.length() > 0;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchTrackParameters)) {
            return false;
        }
        SearchTrackParameters searchTrackParameters = (SearchTrackParameters) obj;
        if (location != searchTrackParameters.location) {
            return false;
        }
        if (!Intrinsics.areEqual(categoryName, searchTrackParameters.categoryName)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the same fields as equals; for example, location 2 contributes 2 * 31 before the
        // name's hash is added.
        return (Integer.hashCode(location) * 31) + categoryName.hashCode();
    }

    public String toString() {
        return "SearchTrackParameters(location=" + location + ", categoryName=" + categoryName + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(location);
        parcel.writeString(categoryName);
    }

    public static final class SearchTrackParametersCreator implements Creator<SearchTrackParameters> {
        public final SearchTrackParameters createFromParcel(Parcel parcel) {
            // Arguments evaluate left to right, so the int is read before the string, matching the
            // order in writeToParcel.
            return new SearchTrackParameters(parcel.readInt(), parcel.readString());
        }

        public final SearchTrackParameters[] newArray(int size) {
            return new SearchTrackParameters[size];
        }
    }
}

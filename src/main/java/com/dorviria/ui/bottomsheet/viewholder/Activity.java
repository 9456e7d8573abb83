/*
 * Holds one activity line: a nullable title and a nullable stock-empty flag. The getters turn a
 * missing title into an empty string and a missing flag into false. It is parcelable, and it
 * writes the flag behind a presence marker so null survives a round trip. Its equals and hashCode
 * compare the raw fields, so null and false count as different values.
 */
package com.dorviria.ui.bottomsheet.viewholder;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Activity implements Parcelable {
    public static final Parcelable.Creator<Activity> CREATOR = new Creator();
    public final Boolean stockEmpty;
    public final String title;

    public static final class Creator implements Parcelable.Creator<Activity> {

        @Override
        public final Activity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the title, then a marker int. Only when the marker is non-zero is a second int
            // read as the flag, where any non-zero value means true.
            return new Activity(parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
        }

        @Override
        public final Activity[] newArray(int size) {
            return new Activity[size];
        }

    }

    public Activity(String title, Boolean stockEmpty) {
        this.title = title;
        this.stockEmpty = stockEmpty;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) obj;
        if (!Intrinsics.areEqual(this.title, activity.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.stockEmpty, activity.stockEmpty);
    }

    public final String getTitle() {
        String title = this.title;
        return title == null ? "" : title;
    }

    @Override
    public int hashCode() {
        String title = this.title;
        int stockEmptyHash = 0;
        // Example: a null title with stockEmpty Boolean.TRUE gives 0 * 31 + 1231 = 1231, and both
        // fields null give 0.
        int hashCode = (title == null ? 0 : title.hashCode()) * 31;
        Boolean stockEmpty = this.stockEmpty;
        if (stockEmpty != null) {
            stockEmptyHash = stockEmpty.hashCode();
        }
        return hashCode + stockEmptyHash;
    }

    public final boolean isStockEmpty() {
        Boolean stockEmpty = this.stockEmpty;
        if (stockEmpty == null) {
            return false;
        }
        return stockEmpty.booleanValue();
    }

    @Override
    public String toString() {
        // Prints the raw fields, so a missing title shows as null here even though getTitle
        // returns an empty string.
        return "Activity(title=" + this.title + ", isStockEmpty=" + this.stockEmpty + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.title);
        Boolean stockEmpty = this.stockEmpty;
        // A leading 0 marks a missing value, 1 is followed by the value itself
        if (stockEmpty == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(stockEmpty.booleanValue() ? 1 : 0);
    }

}

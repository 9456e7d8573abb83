/*
 * Holds a map of string keys to integer counts plus a creation timestamp in epoch milliseconds,
 * and moves both across an Android Parcel. The parcel constructor reads back exactly the layout
 * writeToParcel writes: the timestamp as a long, the entry count, then one key string and one int
 * per entry. equals and hashCode both rest on the timestamp and the map contents, so they stay
 * consistent with each other.
 */
package io.privobex.android.sdk.messaging;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;

import java.util.Date;

import v0.i_2;
import v0.j_2;

/**
 * This class represents an aggregated data object.
 */
public final class AggregatedData implements Parcelable {
    public static final Creator<AggregatedData> CREATOR = i_2.a(new j_2<AggregatedData>() {
        @Override
        public AggregatedData createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new AggregatedData(parcel, classLoader);
        }

        @Override
        public AggregatedData[] newArray(int i) {
            return new AggregatedData[i];
        }
    });

    public SimpleArrayMap<String, Integer> counts = new SimpleArrayMap<>();
    public long createdDate = 0;

    public AggregatedData() {
    }

    public AggregatedData(Parcel parcel, ClassLoader classLoader) {
        this();

        createdDate = parcel.readLong();
        int size = parcel.readInt();
        // Each entry is read in the key-then-value order writeToParcel uses; a repeated key would
        // keep only its last value.
        for (int i = 0; i < size; i++) {
            counts.put(parcel.readString(), parcel.readInt());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AggregatedData) {
            AggregatedData aggregatedData = (AggregatedData) o;
            if (aggregatedData.createdDate == this.createdDate &&
                    aggregatedData.counts.equals(this.counts)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit timestamp into an int by XORing its halves, e.g. 0x100000002 gives 1 ^
        // 2 = 3, then adds the map hash to 31 times that.
        return 31 * (int) (createdDate ^ (createdDate >>> 32)) + counts.hashCode();
    }

    @Override
    @SuppressWarnings("GetterOnThis")
    public String toString() {
        return "AggregatedData:" +
                " Data=" + counts +
                ", CreatedDate=" + new Date(createdDate);
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeLong(createdDate);

        int size = counts.size();
        dest.writeInt(size);
        if (size > 0) {
            for (int index = 0; index < size; index++) {
                dest.writeString(counts.keyAt(index));
                dest.writeInt(counts.valueAt(index));
            }
        }
    }
}

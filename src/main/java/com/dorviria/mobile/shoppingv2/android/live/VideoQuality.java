/*
 * Lists the three playback qualities. Each one pairs a resolution label with a string resource
 * that describes it. The type is Parcelable, so a quality can travel in a Bundle or Intent. A
 * value is written to the parcel as its constant name and read back by that name, so renaming a
 * constant changes the parcel format.
 */
package com.dorviria.mobile.shoppingv2.android.live;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

public enum VideoQuality implements Parcelable {
    SOURCE("1080p", R.string.live_1080p_description),
    STANDARD("720p", R.string.live_720p_description),
    SMOOTH("480p", R.string.live_480p_description);

    public final int descriptionRes;
    public final String resolution;

    public static final Creator<VideoQuality> CREATOR = new VideoQualityCreator();

    public static final class VideoQualityCreator implements Creator<VideoQuality> {
        @Override
        public final VideoQuality createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "parcel");
            // Reverses writeToParcel. valueOf throws if the name read matches no constant, and it
            // also throws on a null string.
            return VideoQuality.valueOf(source.readString());
        }

        @Override
        public final VideoQuality[] newArray(int size) {
            return new VideoQuality[size];
        }
    }

    /**
     * Builds a new array on each call, in the order SOURCE, STANDARD, SMOOTH, so a caller that
     * changes it affects no other caller.
     */
    public static final VideoQuality[] allQualities() {
        return new VideoQuality[]{SOURCE, STANDARD, SMOOTH};
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(name());
    }

    private VideoQuality(String resolution, int description) {
        this.resolution = resolution;
        this.descriptionRes = description;
    }

    public final int getDescriptionRes() {
        return this.descriptionRes;
    }

    public final String getResolution() {
        return this.resolution;
    }
}

/*
 * Carries an indicator view's selected page and page count through Android's saved-state
 * mechanism. writeToParcel lets the base class write the view's own state first, then writes the
 * two ints. The Parcel constructor reads them back in the same order after super(parcel), so both
 * sides must change together. CREATOR restores through the marker constructor, which just forwards
 * to the Parcel constructor.
 */
package com.dorviria.momobannerlibrary.indicator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SavedState extends View.BaseSavedState {

    public static final Companion Companion = new Companion(null);

    public int selectedIndex;
    public int pageCount;

    public SavedState(Parcel parcel, DefaultConstructorMarker marker) {
        this(parcel);
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public final int getPageCount() {
        return pageCount;
    }

    public final void setSelectedIndex(int file) {
        selectedIndex = file;
    }

    public final void setPageCount(int fileCount) {
        pageCount = fileCount;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(selectedIndex);
        out.writeInt(pageCount);
    }

    /**
     * Used when saving: both ints stay 0 until the setters fill them.
     */
    public SavedState(Parcelable superState) {
        super(superState);
    }

    public SavedState(Parcel parcel) {
        super(parcel);
        selectedIndex = parcel.readInt();
        pageCount = parcel.readInt();
    }

    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {

        @Override
        public SavedState createFromParcel(Parcel in) {
            return new SavedState(in, null);
        }

        @Override
        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}

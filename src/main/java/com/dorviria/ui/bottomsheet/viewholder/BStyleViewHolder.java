/*
 * Shows one bottom-sheet line of text whose weight and horizontal alignment come from its Item.
 * Companion.create inflates the row layout. bind sets the text, picks a bold or default typeface
 * from the bold flag, and allows only start or centered gravity. Item is a parcelable holder of
 * the title, the bold flag and the gravity.
 */
package com.dorviria.ui.bottomsheet.viewholder;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.ui.bottomsheet.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BStyleViewHolder extends RecyclerView.ViewHolder {
    public static final Companion companion = new Companion(null);

    public BStyleViewHolder(View view) {
        super(view);
    }

    public static class Item implements Parcelable {
        public static final Parcelable.Creator<Item> CREATOR = new Creator();
        public boolean bold;
        public int gravity;
        public String title;

        public static final class Creator implements Parcelable.Creator<Item> {

            @Override
            public final Item createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads the title, then an int where any non-zero value means bold, then the
                // gravity, matching writeToParcel's order.
                return new Item(parcel.readString(), parcel.readInt() != 0, parcel.readInt());
            }

            @Override
            public final Item[] newArray(int size) {
                return new Item[size];
            }

        }

        /**
         * title must not be null. gravity is stored exactly as given, and only bind narrows it.
         */
        public Item(String title, boolean bold, int gravity) {
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
            this.bold = bold;
            this.gravity = gravity;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public final int getGravity() {
            return this.gravity;
        }

        public final String getTitle() {
            return this.title;
        }

        public final boolean isBold() {
            return this.bold;
        }

        public final void setBold(boolean bold) {
            this.bold = bold;
        }

        public final void setTitle(String title) {
            Intrinsics.checkNotNullParameter(title, "<set-?>");
            this.title = title;
        }

        // Uses the default for every argument whose bit is set in the mask
        public Item(String title, boolean bold, int gravity, int mask, DefaultConstructorMarker marker) {
            // Example: mask 6 (bits 2 and 4) gives bold false and gravity 17 whatever values were
            // passed, and keeps the given title.
            this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? false : bold, (mask & 4) != 0 ? 17 : gravity);
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.title);
            // The boolean is written as 1 or 0 because createFromParcel reads it back with
            // readInt.
            parcel.writeInt(this.bold ? 1 : 0);
            parcel.writeInt(this.gravity);
        }

    }

    /**
     * Sets text, typeface and gravity on every call, so nothing from a recycled item's previous
     * state remains. For example, an item with Gravity.END or Gravity.LEFT is shown centered,
     * because only the exact START value passes through.
     */
    public final void bind(Item item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ((TextView) this.itemView.findViewById(R.id.tvTitle)).setText(item.getTitle());
        ((TextView) this.itemView.findViewById(R.id.tvTitle)).setTypeface(item.isBold() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // Only start gravity is kept, anything else is centered
        ((TextView) this.itemView.findViewById(R.id.tvTitle)).setGravity(item.getGravity() == 8388611 ? 8388611 : 17);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final BStyleViewHolder create(ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // attachToRoot is false because the RecyclerView attaches the row, and the parent
            // supplies the layout params.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bottom_sheet_item_b_style, viewGroup, false);
            Companion companion = BStyleViewHolder.companion;
            Intrinsics.checkNotNullExpressionValue(inflate, "it");
            return new BStyleViewHolder(inflate);
        }
    }
}

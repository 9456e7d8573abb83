/*
 * Shows one bottom-sheet row with a title, an optional subtitle, a check box and a delete button,
 * filled from a parcelable Item. The Companion inflates the row layout into a new holder, and the
 * adapter calls bind for each Item. The two listener setters report clicks as the holder's current
 * adapter position rather than passing the Item, so the caller must look the Item up in its own
 * list.
 */
package com.dorviria.ui.bottomsheet.viewholder;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * 帶刪除按鈕的,項目RadioViewHolder
 */
public final class DeleteStyleViewHolder extends RecyclerView.ViewHolder {

    public static final Companion companion = new Companion();

    public static final class Companion {
        @NonNull
        public final DeleteStyleViewHolder create(@NonNull ViewGroup parent) {
            // Inflating with attachToRoot false lets RecyclerView attach the row itself; the
            // parent is passed only so the layout params are resolved against it.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.bottom_sheet_item_delete_style, parent, false);
            return new DeleteStyleViewHolder(view);
        }
    }

    public DeleteStyleViewHolder(@NonNull View view) {
        super(view);
    }

    /**
     * Every shown view is set from the Item on each call, so a recycled row keeps nothing from the
     * Item it showed before. A subtitle that is empty or only whitespace is hidden with GONE, so
     * it takes no space in the row.
     */
    public final void bind(@NonNull Item item) {
        ((TextView) itemView.findViewById(R.id.tvTitle)).setText(item.getTitle());
        ((TextView) itemView.findViewById(R.id.tvSubTitle)).setText(item.getSubTitle());
        ((CheckBox) itemView.findViewById(R.id.cbTick)).setChecked(item.isChecked());
        ((TextView) itemView.findViewById(R.id.tvSubTitle))
                .setVisibility(StringsKt.isBlank(item.getSubTitle()) ? View.GONE : View.VISIBLE);
        ((ImageButton) itemView.findViewById(R.id.btnDelete))
                .setVisibility(item.isShowDelete() ? View.VISIBLE : View.GONE);
    }

    /**
     * The listener gets the adapter position, not the clicked view. Calling this again replaces the
     * earlier listener on the button.
     */
    public final void setOnDeleteClickListener(Function1 listener) {
        ((ImageButton) itemView.findViewById(R.id.btnDelete)).setOnClickListener(v -> listener.invoke(getBindingAdapterPosition()));
    }

    /**
     * Taps on the whole row are reported as the binding adapter position. RecyclerView gives
     * NO_POSITION (-1) when the holder is not bound, so the listener should check for it before
     * indexing its list.
     */
    public final void setOnItemClickListener(Function1 listener) {
        itemView.setOnClickListener(v -> listener.invoke(getBindingAdapterPosition()));
    }

    /**
     * 有刪除按鈕的item
     */
    public static class Item implements Parcelable {

        public int itemId;
        @NonNull public String title;
        @NonNull public String subTitle;
        public boolean checked;
        public boolean showDelete;

        @NonNull
        public final String getTitle() {
            return title;
        }

        public final void setTitle(@NonNull String title) {
            this.title = title;
        }

        @NonNull
        public final String getSubTitle() {
            return subTitle;
        }

        public final void setSubTitle(@NonNull String subTitle) {
            this.subTitle = subTitle;
        }

        public final boolean isChecked() {
            return checked;
        }

        public final void setChecked(boolean checked) {
            this.checked = checked;
        }

        public final boolean isShowDelete() {
            return showDelete;
        }

        public Item(
                int itemId,
                @NonNull String title,
                @NonNull String subTitle,
                boolean checked,
                boolean showDelete) {
            this.itemId = itemId;
            this.title = title;
            this.subTitle = subTitle;
            this.checked = checked;
            this.showDelete = showDelete;
        }

        /**
         * Defaults give an empty, unchecked row whose delete button is shown.
         */
        public Item() {
            this(0, "", "", false, true);
        }

        /**
         * Fields are written in a fixed order that ItemCreator reads back in the same order.
         * Booleans go as ints: checked true is written as 1 and read back as 1 != 0, which is
         * true.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(itemId);
            dest.writeString(title);
            dest.writeString(subTitle);
            dest.writeInt(checked ? 1 : 0);
            dest.writeInt(showDelete ? 1 : 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public final static Parcelable.Creator<Item> CREATOR = new ItemCreator();

        public final static class ItemCreator implements Parcelable.Creator<Item> {
            @Override
            public final Item createFromParcel(Parcel parcel) {
                return new Item(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0);
            }

            @Override
            public final Item[] newArray(int size) {
                return new Item[size];
            }
        }
    }
}

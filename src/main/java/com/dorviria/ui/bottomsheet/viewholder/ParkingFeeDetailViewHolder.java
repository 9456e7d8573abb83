package com.dorviria.ui.bottomsheet.viewholder;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ParkingDetailColumnBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One read-only row of ParkingFeeDetailBottomSheet: its title and its content, in a detail column.
 */
public final class ParkingFeeDetailViewHolder extends RecyclerView.ViewHolder {
    public static final Companion companion = new Companion();
    public final ParkingDetailColumnBinding binding;

    public ParkingFeeDetailViewHolder(ParkingDetailColumnBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bindItem(Item item) {
        binding.tvTitle.setText(item.title);
        binding.tvContent.setText(item.content);
    }

    public static final class Companion {
        public final ParkingFeeDetailViewHolder create(ViewGroup parent) {
            return new ParkingFeeDetailViewHolder(ParkingDetailColumnBinding.inflateWithParent(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    public static final class Item implements Parcelable {
        public static final Parcelable.Creator<Item> CREATOR = new Parcelable.Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel parcel) {
                return new Item(parcel.readString(), parcel.readString());
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };
        public String title;
        public String content;

        public Item(String title, String content) {
            this.title = title;
            this.content = content;
        }

        /** Bit 1 of mask leaves the title empty, bit 2 the content. */
        public Item(String title, String content, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : content);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(title);
            out.writeString(content);
        }
    }
}

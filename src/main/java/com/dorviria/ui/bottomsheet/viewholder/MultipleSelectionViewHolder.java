/*
 * Shows a selectable row with an icon, a title and a subtitle that hides when blank, for multiple
 * selection. After the Companion inflates the row, bindData fills it from an Item. For a
 * selectable Item, it sets the icon and title color from Item.selected, reports that value to the
 * listener at once, and makes the row toggle on tap. A tap toggles and reports the icon's selected
 * state in the view, and the holder never writes it back to the Item, so the caller must keep its
 * own record through the listener.
 */
package com.dorviria.ui.bottomsheet.viewholder;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import androidx.core.content.res.ResourcesCompat;

/**
 * 多選項目
 */
public final class MultipleSelectionViewHolder extends RecyclerView.ViewHolder {
    public final View inflatedView;
    public Map cache;

    public MultipleSelectionViewHolder(@NonNull View containerView) {
        super(containerView);
        cache = new LinkedHashMap();
        inflatedView = containerView;
    }

    /**
     * 聯結資料
     */
    public final void bindData(
            @NonNull Item data,
            @NonNull Function1<? super Boolean, Unit> checkedListener) {
        View view = this.getContainerView();
        ((TextView) view.findViewById(R.id.tvTitle)).setText(data.getTitle());
        TextView tvSubTitle = view.findViewById(R.id.tvSubTitle);
        tvSubTitle.setText(data.getSubTitle());
        tvSubTitle.setVisibility(StringsKt.isBlank(tvSubTitle.getText())
            ? View.GONE
            : View.VISIBLE);
        ((ImageView) view.findViewById(R.id.imgIcon)).setImageResource(data.getIconRes());
        if(data.isSelectable()) {
            ((ImageView) view.findViewById(R.id.imgIcon)).setSelected(data.isSelected());
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            this.updateTitleColor(tvTitle, data.isSelected());
            // The listener is called during binding with the current selection, so every bind
            // reports a value even without a tap; callers must accept repeated values.
            checkedListener.invoke(data.isSelected());
            // The lambda captures this bind's listener, and rebinding replaces it, so a recycled
            // row never reports to the listener of an earlier Item.
            view.setOnClickListener((v) -> {
                onRowClick(view, this, checkedListener, v);
            });
        } else {
            // Clearing the click listener matters on a recycled row that was selectable before,
            // which would otherwise still toggle. The icon and title are also forced to the
            // unselected look, and the listener is not called.
            view.setOnClickListener(null);
            ((ImageView) view.findViewById(R.id.imgIcon)).setSelected(false);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            this.updateTitleColor(tvTitle, false);
        }
    }

    public View getContainerView() {
        return this.inflatedView;
    }

    /**
     * 更新標題文字顏色
     * @param titleView 標題TextView
     * @param selected 選中效果
     */
    public final void updateTitleColor(TextView titleView, boolean selected) {
        // Selected titles are black and all others gray_888; passing a null theme resolves the
        // color without a theme.
        int res = selected ? R.color.black : R.color.gray_888;
        titleView.setTextColor(ResourcesCompat.getColor(titleView.getContext().getResources(), res, (Resources.Theme) null));
    }

    /**
     * 點選項目切換選擇效果
     */
    public static final void onRowClick(
        View rowView,
        MultipleSelectionViewHolder holder,
        Function1 checkedListener,
        View it) {
        ((ImageView) rowView.findViewById(R.id.imgIcon))
                .setSelected(!((ImageView) rowView.findViewById(R.id.imgIcon)).isSelected());
        // The icon's selected flag has just been flipped. From false, the icon becomes selected,
        // the title turns black and the listener receives true; a second tap reverses all three.
        TextView tvTitle = rowView.findViewById(R.id.tvTitle);
        holder.updateTitleColor(tvTitle, ((ImageView) rowView.findViewById(R.id.imgIcon)).isSelected());
        checkedListener.invoke(((ImageView) rowView.findViewById(R.id.imgIcon)).isSelected());
    }

    public final static Companion companion = new Companion();

    public final static class Companion {
        @NonNull
        public final MultipleSelectionViewHolder create(@NonNull ViewGroup parent) {
            // Always inflates R.layout.item_image_radio_parking, with attachToRoot false so
            // RecyclerView adds the row itself.
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_radio_parking, parent, false);
            return new MultipleSelectionViewHolder(root);
        }
    }

    public static class Item implements Parcelable {
        @NonNull public String title;
        @NonNull public String subTitle;
        public int iconRes;
        public boolean selectable;
        public boolean selected;

        @NonNull
        public final String getTitle() {
            return this.title;
        }

        public final void setTitle(@NonNull String title) {
            this.title = title;
        }

        @NonNull
        public final String getSubTitle() {
            return this.subTitle;
        }

        public final void setSubTitle(@NonNull String subTitle) {
            this.subTitle = subTitle;
        }

        public final int getIconRes() {
            return this.iconRes;
        }

        public final void setIconRes(int iconres) {
            this.iconRes = iconres;
        }

        public final boolean isSelectable() {
            return this.selectable;
        }

        public final void setSelectable(boolean b) {
            this.selectable = b;
        }

        public final boolean isSelected() {
            return this.selected;
        }

        public final void setSelected(boolean b) {
            this.selected = b;
        }

        public Item(@NonNull String title, @NonNull String subTitle, int iconRes, boolean selectable, boolean selected) {
            this.title = title;
            this.subTitle = subTitle;
            this.iconRes = iconRes;
            this.selectable = selectable;
            this.selected = selected;
        }

        /**
         * Defaults give a selectable, unselected row with empty texts and icon resource 0.
         */
        public Item() {
            this("", "", 0, true, false);
        }

        /**
         * Booleans are written as 1 or 0 and read back as != 0, in the same order as the
         * constructor's parameters.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.subTitle);
            dest.writeInt(this.iconRes);
            dest.writeInt(this.selectable ? 1 : 0);
            dest.writeInt(this.selected ? 1 : 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public final static Parcelable.Creator<Item> CREATOR = new ItemCreator();

        public final static class ItemCreator implements Parcelable.Creator<Item> {
            @Override
            public final Item createFromParcel(Parcel parcel) {
                return new Item(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0);
            }

            @Override
            public final Item[] newArray(int size) {
                return new Item[size];
            }
        }
    }
}

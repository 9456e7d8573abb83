/*
 * Renders a bottom-sheet option row with an icon, a title and a subtitle that hides when blank, as
 * an item holder of ButtonGroupBottomSheet. The Companion inflates a given or default layout into
 * a holder. bindData copies text, color resources, sizes and the icon from an Item, and setChecked
 * separately switches the icon's selected state and, when enabled, bold text. Since bindData never
 * touches the checked look, both calls are needed to show a row fully. Item is Parcelable, writing
 * and reading its seven fields in one fixed order.
 */
package com.dorviria.ui.bottomsheet.viewholder;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dorviria.ui.bottomsheet.R;
import com.dorviria.ui.bottomsheet.basic.ButtonGroupBottomSheet;

import kotlin.text.StringsKt;

/**
 * 帶圖示的radio button，BottomSheet 選項
 */
public final class ImageRadioViewHolder extends ButtonGroupBottomSheet.ItemViewHolder {

    /**
     * 建構子
     * @param itemView view
     * @param boldWhenChecked 選中時粗體
     */
    public ImageRadioViewHolder(@NonNull View itemView, boolean boldWhenChecked) {
        super(itemView);
        this.boldWhenChecked = boldWhenChecked;
    }

    /**
     * Fixed per holder at construction; false keeps the text in the default typeface even when the
     * row is checked.
     */
    public final boolean boldWhenChecked;

    /**
     * Records the last value given to setChecked; the views themselves are updated inside
     * setChecked.
     */
    public boolean checked;

    /**
     * 如果選中時更新圖示
     */
    @Override
    public void setChecked(boolean value) {
        TextView tvTitle = getItemView().findViewById(R.id.tvTitle);
        TextView tvSubTitle = getItemView().findViewById(R.id.tvSubTitle);
        ImageView imgIcon = getItemView().findViewById(R.id.imgIcon);
        imgIcon.setSelected(value);
        // Text is bold only when both flags are true: value true with boldWhenChecked false still
        // gives Typeface.DEFAULT. Unchecking always resets both labels to DEFAULT, so a recycled
        // row never keeps a bold title.
        Typeface typeface = value && boldWhenChecked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
        tvTitle.setTypeface(typeface);
        tvSubTitle.setTypeface(typeface);
        this.checked = value;
    }

    /**
     * 聯結資料
     */
    public void bindData(@NonNull Item data) {
        View view = getItemView();
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(data.getTitle());
        // titleColor is a color resource id, resolved against this view's context; an id that is
        // not a color resource makes getColor throw Resources.NotFoundException.
        tvTitle.setTextColor(ContextCompat.getColor(tvTitle.getContext(), data.getTitleColor()));
        // The single-argument setTextSize takes scaled pixels, so the default 16f shows as 16sp.
        tvTitle.setTextSize(data.getTitleSize());
        TextView tvSubTitle = view.findViewById(R.id.tvSubTitle);
        tvSubTitle.setText(data.getSubTitle());
        // Visibility is judged from the TextView's text after setText, which hides a subtitle that
        // is empty or whitespace only.
        tvSubTitle.setVisibility(StringsKt.isBlank(tvSubTitle.getText()) ? View.GONE : View.VISIBLE);
        tvSubTitle.setTextColor(ContextCompat.getColor(tvSubTitle.getContext(), data.getSubTitleColor()));
        tvSubTitle.setTextSize(data.getSubTitleSize());
        ImageView imgIcon = view.findViewById(R.id.imgIcon);
        imgIcon.setImageResource(data.getIconRes());
    }

    /**
     * 選項
     */
    public static class Item implements Parcelable {

        @NonNull public String title;
        @NonNull public String subTitle;
        public int titleColor;
        public int subTitleColor;
        public float titleSize;
        public float subTitleSize;
        public int iconRes;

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

        @ColorRes
        public final int getTitleColor() {
            return titleColor;
        }

        public final void setTitleColor(@ColorRes int titleColor) {
            this.titleColor = titleColor;
        }

        @ColorRes
        public final int getSubTitleColor() {
            return subTitleColor;
        }

        public final void setSubTitleColor(@ColorRes int subTitleColor) {
            this.subTitleColor = subTitleColor;
        }

        public final float getTitleSize() {
            return titleSize;
        }

        public final void setTitleSize(float titleSize) {
            this.titleSize = titleSize;
        }

        public final float getSubTitleSize() {
            return subTitleSize;
        }

        public final void setSubTitleSize(float subTitleSize) {
            this.subTitleSize = subTitleSize;
        }

        public final int getIconRes() {
            return iconRes;
        }

        public final void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public Item(
                @NonNull String title,
                @NonNull String subTitle,
                int titleColor,
                int subTitleColor,
                float titleSize,
                float subTitleSize,
                int iconRes) {
            this.title = title;
            this.subTitle = subTitle;
            this.titleColor = titleColor;
            this.subTitleColor = subTitleColor;
            this.titleSize = titleSize;
            this.subTitleSize = subTitleSize;
            this.iconRes = iconRes;
        }

        /**
         * Defaults are empty texts, a black title and subtitle, sizes of 16 and 14, and icon
         * resource 0.
         */
        public Item() {
            this("", "", R.color.black, R.color.black, 16f, 14f, 0);
        }

        /**
         * This order must match the reads in ItemCreator.createFromParcel exactly, because a
         * Parcel holds values by position, not by name.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(subTitle);
            dest.writeInt(titleColor);
            dest.writeInt(subTitleColor);
            dest.writeFloat(titleSize);
            dest.writeFloat(subTitleSize);
            dest.writeInt(iconRes);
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
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readFloat(),
                        parcel.readFloat(),
                        parcel.readInt());
            }

            @Override
            public final Item[] newArray(int size) {
                return new Item[size];
            }
        }
    }

    public final static class Companion {
        public final ImageRadioViewHolder create(@NonNull ViewGroup parent, @LayoutRes int res, boolean boldWhenChecked) {
            View view = LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
            return new ImageRadioViewHolder(view, boldWhenChecked);
        }

        /**
         * Fills in defaults from the bit mask i: bit value 2 replaces res with
         * R.layout.item_image_radio, and bit value 4 forces boldWhenChecked to true. For example,
         * i = 6 ignores both passed values, while i = 2 keeps the caller's boldWhenChecked. obj is
         * not read.
         */
        public static /* synthetic */ ImageRadioViewHolder createDefault(Companion companion, ViewGroup parent, int res, boolean boldWhenChecked, int i, Object obj) {
            if ((i & 2) != 0) {
                res = R.layout.item_image_radio;
            }
            if ((i & 4) != 0) {
                boldWhenChecked = true;
            }
            return companion.create(parent, res, boldWhenChecked);
        }
    }

    /**
     * Shared instance, passed to createDefault or used to call create.
     */
    public final static Companion companion = new Companion();
}

/*
 * Shows one bottom-sheet row made of an icon, a title, an optional subtitle and an optional
 * right-hand title with an arrow. Companion.create inflates the row layout and wraps it in a
 * holder, and bind copies an Item into the row's views each time the holder is used or reused.
 * Item is the parcelable row data, so rows can be passed through a Parcel. The icon is fetched by
 * Glide from iconUrl, and iconRes serves as both the placeholder and the image shown when loading
 * fails.
 */
package com.dorviria.ui.bottomsheet.viewholder;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AStyleViewHolder extends RecyclerView.ViewHolder {
    public static final Companion companion = new Companion(null);

    public AStyleViewHolder(View view) {
        super(view);
    }

    /**
     * Mutable row data. All four strings are checked non-null on construction and by their
     * setters, while iconRes is a drawable resource id.
     */
    public static class Item implements Parcelable {
        public static final Parcelable.Creator<Item> CREATOR = new Creator();
        public int iconRes;
        public String iconUrl;
        public String rightTitle;
        public String subTitle;
        public String title;

        public static final class Creator implements Parcelable.Creator<Item> {

            @Override
            public final Item createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads in exactly the order writeToParcel writes: iconRes, iconUrl, title,
                // subTitle, rightTitle. Changing one order without the other swaps fields when an
                // Item is restored.
                return new Item(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            }

            @Override
            public final Item[] newArray(int size) {
                return new Item[size];
            }

        }

        public Item(int iconRes, String iconUrl, String title, String subTitle, String rightTitle) {
            Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(subTitle, "subTitle");
            Intrinsics.checkNotNullParameter(rightTitle, "rightTitle");
            this.iconRes = iconRes;
            this.iconUrl = iconUrl;
            this.title = title;
            this.subTitle = subTitle;
            this.rightTitle = rightTitle;
        }

        public final int getIconRes() {
            return this.iconRes;
        }

        public final String getIconUrl() {
            return this.iconUrl;
        }

        public final String getRightTitle() {
            return this.rightTitle;
        }

        public final String getSubTitle() {
            return this.subTitle;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public final void setRightTitle(String rightTitle) {
            Intrinsics.checkNotNullParameter(rightTitle, "<set-?>");
            this.rightTitle = rightTitle;
        }

        public final void setSubTitle(String subTitle) {
            Intrinsics.checkNotNullParameter(subTitle, "<set-?>");
            this.subTitle = subTitle;
        }

        public final void setTitle(String title) {
            Intrinsics.checkNotNullParameter(title, "<set-?>");
            this.title = title;
        }

        // Uses the default for every argument whose bit is set in the mask
        public Item(int iconRes, String iconUrl, String title, String subTitle, String rightTitle, int mask, DefaultConstructorMarker marker) {
            // For example, mask 6 (bits 2 and 4) replaces iconUrl and title with their defaults
            // and keeps the passed iconRes, subTitle and rightTitle, while mask 1 sets iconRes to
            // 0.
            this((mask & 1) != 0 ? 0 : iconRes, (mask & 2) != 0 ? "" : iconUrl, (mask & 4) != 0 ? "" : title, (mask & 8) != 0 ? "" : subTitle, (mask & 16) != 0 ? "" : rightTitle);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeInt(this.iconRes);
            parcel.writeString(this.iconUrl);
            parcel.writeString(this.title);
            parcel.writeString(this.subTitle);
            parcel.writeString(this.rightTitle);
        }

    }

    /**
     * Looks each view up by id on every call rather than caching it. Every view's state is set on
     * each call, so a recycled holder shows nothing left over from its previous item.
     */
    public final void bind(Item item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ImageView imageView = (ImageView) this.itemView.findViewById(R.id.imgIcon);
        ((RequestBuilder) Glide.with(imageView).load(item.getIconUrl()).placeholder(item.getIconRes())).listener(new RequestListener<Drawable>() {
            // Falls back to the local icon when the remote one cannot be loaded
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                ((ImageView) itemView.findViewById(R.id.imgIcon)).setImageResource(item.getIconRes());
                // Returning true tells Glide the failure is handled, so Glide applies none of its
                // own error handling to the target and the local icon set above stays.
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false lets Glide put the loaded drawable into the ImageView as usual.
                return false;
            }
        }).into(imageView);
        ((TextView) this.itemView.findViewById(R.id.tvTitle)).setText(item.getTitle());
        TextView textView = (TextView) this.itemView.findViewById(R.id.tvSubTitle);
        textView.setText(item.getSubTitle());
        CharSequence text = textView.getText();
        Intrinsics.checkNotNullExpressionValue(text, "text");
        // 8 is View.GONE and 0 is View.VISIBLE, so a subtitle that is empty or only whitespace
        // takes no space in the layout.
        textView.setVisibility(StringsKt.isBlank(text) ? 8 : 0);
        // Unlike the subtitle check, this tests length only, so a right title of just spaces still
        // shows the arrow and text. Both views are hidden or shown together, so the arrow never
        // appears without the title.
        if (item.getRightTitle().length() == 0) {
            ((ImageView) this.itemView.findViewById(R.id.imgRightArrow)).setVisibility(View.GONE);
            ((TextView) this.itemView.findViewById(R.id.tvRightTitle)).setVisibility(View.GONE);
            return;
        }
        ((ImageView) this.itemView.findViewById(R.id.imgRightArrow)).setVisibility(View.VISIBLE);
        ((TextView) this.itemView.findViewById(R.id.tvRightTitle)).setVisibility(View.VISIBLE);
        ((TextView) this.itemView.findViewById(R.id.tvRightTitle)).setText(item.getRightTitle());
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final AStyleViewHolder create(ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
            // only so the layout's params are resolved against it.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bottom_sheet_item_a_style, viewGroup, false);
            Companion companion = AStyleViewHolder.companion;
            Intrinsics.checkNotNullExpressionValue(inflate, "it");
            return new AStyleViewHolder(inflate);
        }
    }
}

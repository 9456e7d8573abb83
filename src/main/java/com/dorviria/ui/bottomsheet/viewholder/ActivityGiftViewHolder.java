/*
 * Renders a row with a colored label, a vertical stack of activity title lines and an action icon,
 * and the whole row is clickable. Item carries the label text and colors, the Activity list and an
 * optional ClickableItem whose function runs on click. Both Item and ClickableItem are parcelable:
 * the list is written with a count prefix, and the click item sits behind a presence marker.
 * Companion.create inflates the layout and the constructor looks up the four child views once.
 * bind then rebuilds the title lines, realigns the label and icon when there is more than one
 * line, and installs a throttled click listener.
 */
package com.dorviria.ui.bottomsheet.viewholder;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.R;

import app.binding.RegisterTitleBinding;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.RegisterGiftViewHolderHelper;

import app.text.DimenUtils;

import util.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ActivityGiftViewHolder extends RecyclerView.ViewHolder {
    public static final Companion companion = new Companion(null);
    /**
     * Child views are resolved once in the constructor and reused by every bind call on this
     * holder.
     */
    public final ImageView actionIcon;
    public final TextView label;
    public final ConstraintLayout registerItem;
    public final LinearLayout titlesLayout;

    /**
     * Wraps the click action so it can travel inside a parceled Item. The action is written with
     * Java serialization, so writeToParcel needs the stored function to be Serializable for its
     * cast to succeed.
     */
    public static final class ClickableItem implements Parcelable {
        public static final Parcelable.Creator<ClickableItem> CREATOR = new Creator();
        public Function0 clickedActionListener;

        public static final class Creator implements Parcelable.Creator<ClickableItem> {

            @Override
            public final ClickableItem createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ClickableItem((Function0) parcel.readSerializable());
            }

            @Override
            public final ClickableItem[] newArray(int size) {
                return new ClickableItem[size];
            }

        }

        public ClickableItem(Function0 clickedActionListener) {
            Intrinsics.checkNotNullParameter(clickedActionListener, "clickedActionListener");
            this.clickedActionListener = clickedActionListener;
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
            if (!(obj instanceof ClickableItem)) {
                return false;
            }
            // Two wrappers are equal only when their functions are equal by the function's own
            // equals. hashCode below delegates to the same function, which keeps the two
            // consistent.
            return Intrinsics.areEqual(this.clickedActionListener, ((ClickableItem) obj).clickedActionListener);
        }

        public final Function0 getClickedActionListener() {
            return this.clickedActionListener;
        }

        @Override
        public int hashCode() {
            return this.clickedActionListener.hashCode();
        }

        @Override
        public String toString() {
            return "ClickableItem(clickedActionListener=" + this.clickedActionListener + ')';
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeSerializable((Serializable) this.clickedActionListener);
        }

    }

    public static class Item implements Parcelable {
        public static final Parcelable.Creator<Item> CREATOR = new Creator();
        /**
         * activities and the three strings are never null. clickableItem may be null, which means
         * the row has no click action.
         */
        public List<Activity> activities;
        public ClickableItem clickableItem;
        public String title;
        public String titleBackground;
        public String titleColor;

        public static final class Creator implements Parcelable.Creator<Item> {

            @Override
            public final Item createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String title = parcel.readString();
                String titleColor = parcel.readString();
                String titleBackground = parcel.readString();
                // The count written by writeToParcel says how many Activity records follow. With a
                // count of 2 the loop reads two records, and then one marker int decides whether a
                // ClickableItem comes next.
                int readInt = parcel.readInt();
                ArrayList activities = new ArrayList(readInt);
                int i = 0;
                while (i != readInt) {
                    activities.add(Activity.CREATOR.createFromParcel(parcel));
                    i++;
                }
                return new Item(title, titleColor, titleBackground, activities, parcel.readInt() == 0 ? null : ClickableItem.CREATOR.createFromParcel(parcel));
            }

            @Override
            public final Item[] newArray(int size) {
                return new Item[size];
            }

        }

        /**
         * Only clickableItem may be null. The activities list is kept by reference as passed.
         */
        public Item(String title, String titleColor, String titleBackground, List<Activity> activities, ClickableItem clickableItem) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(titleColor, "titleColor");
            Intrinsics.checkNotNullParameter(titleBackground, "titleBackground");
            Intrinsics.checkNotNullParameter(activities, "activities");
            this.title = title;
            this.titleColor = titleColor;
            this.titleBackground = titleBackground;
            this.activities = activities;
            this.clickableItem = clickableItem;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public final List<Activity> getActivities() {
            return this.activities;
        }

        public final ClickableItem getClickableItem() {
            return this.clickableItem;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getTitleBackground() {
            return this.titleBackground;
        }

        public final String getTitleColor() {
            return this.titleColor;
        }

        public final void setActivities(List<Activity> activities) {
            Intrinsics.checkNotNullParameter(activities, "<set-?>");
            this.activities = activities;
        }

        public final void setClickableItem(ClickableItem clickableItem) {
            this.clickableItem = clickableItem;
        }

        public final void setTitle(String title) {
            Intrinsics.checkNotNullParameter(title, "<set-?>");
            this.title = title;
        }

        public final void setTitleBackground(String titleBackground) {
            Intrinsics.checkNotNullParameter(titleBackground, "<set-?>");
            this.titleBackground = titleBackground;
        }

        public final void setTitleColor(String titleColor) {
            Intrinsics.checkNotNullParameter(titleColor, "<set-?>");
            this.titleColor = titleColor;
        }

        // Uses the default for every argument whose bit is set in the mask
        public Item(String title, String titleColor, String titleBackground, List activities, ClickableItem clickableItem, int mask, DefaultConstructorMarker marker) {
            // For example, mask 24 (bits 8 and 16) gives an empty activities list and no click
            // item, while the three given strings are kept.
            this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : titleColor, (mask & 4) != 0 ? "" : titleBackground, (mask & 8) != 0 ? CollectionsKt.emptyList() : activities, (mask & 16) != 0 ? null : clickableItem);
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // Layout: title, titleColor, titleBackground, the activity count, each activity, then
            // 0 for no click item or 1 followed by it. createFromParcel reads in this same order.
            parcel.writeString(this.title);
            parcel.writeString(this.titleColor);
            parcel.writeString(this.titleBackground);
            List<Activity> list = this.activities;
            parcel.writeInt(list.size());
            for (Activity activity : list) {
                activity.writeToParcel(parcel, flags);
            }
            ClickableItem clickableItem = this.clickableItem;
            if (clickableItem == null) {
                parcel.writeInt(0);
                return;
            }
            parcel.writeInt(1);
            clickableItem.writeToParcel(parcel, flags);
        }

    }

    public ActivityGiftViewHolder(View view) {
        super(view);
        // Each lookup is checked non-null and cast, so construction fails unless the inflated
        // layout contains these four ids with these view types.
        View labelView = this.itemView.findViewById(R.id.tvLabel);
        Intrinsics.checkNotNullExpressionValue(labelView, "itemView.findViewById(R.id.tvLabel)");
        this.label = (TextView) labelView;
        View titlesView = this.itemView.findViewById(R.id.llTitles);
        Intrinsics.checkNotNullExpressionValue(titlesView, "itemView.findViewById(R.id.llTitles)");
        this.titlesLayout = (LinearLayout) titlesView;
        View actionView = this.itemView.findViewById(R.id.ivAction);
        Intrinsics.checkNotNullExpressionValue(actionView, "itemView.findViewById(R.id.ivAction)");
        this.actionIcon = (ImageView) actionView;
        View registerView = this.itemView.findViewById(R.id.itemRegister);
        Intrinsics.checkNotNullExpressionValue(registerView, "itemView.findViewById(R.id.itemRegister)");
        this.registerItem = (ConstraintLayout) registerView;
    }

    /**
     * Called from bind for each activity. It appends one title view to the holder's
     * titlesLayout.
     */
    public static final void addTitleView(ActivityGiftViewHolder holder, TextView textView) {
        // Both arguments are checked non-null before the view is appended. Rows therefore appear
        // in titlesLayout in the order of these calls.
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(textView, "$tvTitle");
        holder.titlesLayout.addView(textView);
    }

    public final void bind(Item item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.label.setText(item.getTitle());
        this.label.setTextColor(ViewUtils.parseColor(item.getTitleColor()));
        Drawable background = this.label.getBackground();
        boolean hasMultipleTitles = true;
        // The background tint is applied only when the label's background is a GradientDrawable;
        // any other background is left as it is.
        GradientDrawable gradientDrawable = background instanceof GradientDrawable ? (GradientDrawable) background : null;
        if (gradientDrawable != null) {
            gradientDrawable.setColor(ViewUtils.parseColor(item.getTitleBackground()));
        }
        // Holders are recycled, so the title lines from the previous item are cleared first.
        // Without this step, each bind would append more lines.
        this.titlesLayout.removeAllViewsInLayout();
        for (Activity next : item.getActivities()) {
            // A missing stock flag counts as in stock, since isStockEmpty returns false for null.
            boolean inStock = !next.isStockEmpty();
            RegisterTitleBinding inflate = RegisterTitleBinding.inflate(LayoutInflater.from(this.itemView.getContext()));
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(itemView.context))");
            TextView textView = inflate.getRoot();
            Intrinsics.checkNotNullExpressionValue(textView, "titleBinding.tvContent");
            // The helper receives the stock state, the inflated binding and the title. The title
            // is an empty string when the activity has none.
            RegisterGiftViewHolderHelper.INSTANCE.bindTitle(inStock, inflate, next.getTitle());
            ActivityGiftViewHolder holder = this;
            // Each row is added right away, so rows arrive in list order.
            addTitleView(holder, textView);
        }
        ViewGroup.LayoutParams layoutParams = this.label.getLayoutParams();
        ConstraintLayout.LayoutParams labelParams = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
        if (labelParams != null) {
            // The 4 dp top margin is set again on every bind and converted to pixels for this
            // context.
            labelParams.topMargin = DimenUtils.dpToPxForContext(this.itemView.getContext(), 4);
        }
        ViewGroup.LayoutParams actionLayoutParams = this.actionIcon.getLayoutParams();
        ConstraintLayout.LayoutParams actionParams = actionLayoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) actionLayoutParams : null;
        // The row counts as multi-title only when more than one line was added. With 0 or 1
        // activities the layout's own constraints stay; with 3, the label's top and the icon's top
        // and bottom are pinned to titlesLayout.
        if (this.titlesLayout.getChildCount() <= 1) {
            hasMultipleTitles = false;
        }
        if (hasMultipleTitles) {
            if (labelParams != null) {
                labelParams.topToTop = this.titlesLayout.getId();
            }
            if (actionParams != null) {
                actionParams.topToTop = this.titlesLayout.getId();
            }
            if (actionParams != null) {
                actionParams.bottomToBottom = this.titlesLayout.getId();
            }
            // Changes to existing LayoutParams constraints take effect only after a new layout
            // pass, so a layout is requested.
            this.itemView.requestLayout();
        }
        // Sets a bottom padding of 10 dp, converted by ViewUtils, and sets left, top and right
        // padding to 0.
        this.registerItem.setPadding(0, 0, 0, (int) ViewUtils.dpToPx(10.0f));
        // The last-click time lives in a fresh holder object on each bind. So each bind starts
        // with no recent click, and the listener it replaces keeps its own time.
        Ref.LongRef lastClicked = new Ref.LongRef();
        lastClicked.element = 0L;
        // Clicks within 700 ms of the last handled one are ignored
        this.registerItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                // Example: a first click at t=5000 is handled since 5000 - 0 > 700. A click at
                // t=5500 is ignored (500), and one at t=5800 is handled (800). The time is
                // recorded even when there is no action to run.
                if (currentTimeMillis - lastClicked.element > 700L) {
                    ActivityGiftViewHolder.ClickableItem clickableItem = item.getClickableItem();
                    // A null ClickableItem leaves nothing to invoke, but the click still counts
                    // toward the 700 ms window.
                    Function0 clickedActionListener = clickableItem == null ? null : clickableItem.getClickedActionListener();
                    if (clickedActionListener != null) {
                        clickedActionListener.invoke();
                    }
                    lastClicked.element = currentTimeMillis;
                }
            }
        });
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ActivityGiftViewHolder create(ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // attachToRoot is false because RecyclerView attaches the row itself.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.goods_detail_item_gift_activity, viewGroup, false);
            Companion companion = ActivityGiftViewHolder.companion;
            Intrinsics.checkNotNullExpressionValue(inflate, "it");
            return new ActivityGiftViewHolder(inflate);
        }
    }
}

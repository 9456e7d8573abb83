/*
 * Shows a list of ad banners as image views in a RecyclerView, sized by the banner type string
 * passed to the constructor. ListAdapter diffs each submitted list with DIFF_CALL_BACK.
 * onCreateViewHolder builds a bare AppCompatImageView inside an AdViewHolder, which sizes itself
 * by type. bindItem hands each AdInfoResult to its holder, which loads the image through HomeCache
 * or Glide. A tap goes through a DebouncedClickListener to the onActionClick handler captured when
 * the holder was created, so the handler must be set before holders are made.
 */
package app.home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeCache;
import app.intent.DeviceIdProvider;
import app.search.text.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.domain.data.model.v2.AdInfoResult;
import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AdBannerAdapter extends ListAdapter {

    public static final Companion Companion = new Companion(null);

    /**
     * Banner kind. It picks the sizing branch in AdViewHolder and, through its hash, the one view
     * type shared by all rows.
     */
    public final String type;

    /**
     * Receives the ad's ActionResult on a tap. It defaults to NoOpActionHandler, so taps do
     * nothing until setOnActionClick is called.
     */
    public Function1 onActionClick = NoOpActionHandler.INSTANCE;
    public static final int PADDING = 8;

    /**
     * Diff rules ListAdapter uses to match old and new AdInfoResult rows when a new list is
     * submitted.
     */
    private static final DiffUtil.ItemCallback DIFF_CALL_BACK = new DiffUtil.ItemCallback() {

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return areContentsTheSame((AdInfoResult) oldItem, (AdInfoResult) newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return areItemsTheSame((AdInfoResult) oldItem, (AdInfoResult) newItem);
        }

        // True only when the two results are equal as whole objects under their equals method.
        public boolean areContentsTheSame(AdInfoResult adInfoResult, AdInfoResult newItem) {
            Intrinsics.checkNotNullParameter(adInfoResult, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(adInfoResult, newItem);
        }

        // Compares the ad image values alone, so two results with the same image match here even
        // if other fields differ.
        public boolean areItemsTheSame(AdInfoResult adInfoResult, AdInfoResult newItem) {
            Intrinsics.checkNotNullParameter(adInfoResult, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(adInfoResult.getAdImage(), newItem.getAdImage());
        }
    };

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }

    /**
     * Hands the diff rules to ListAdapter; type must not be null.
     */
    public AdBannerAdapter(String type) {
        super(DIFF_CALL_BACK);
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }

    public final void setOnActionClick(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onActionClick = function1;
    }

    @Override
    public int getItemViewType(int position) {
        // The hash of type is the same at every position, so all rows share one view type and
        // RecyclerView can reuse any holder for any row.
        return this.type.hashCode();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only returns AdViewHolder instances, and bindItem binds those.
        bindItem((BaseViewHolder) holder, position);
    }

    public final class AdViewHolder extends BaseViewHolder {
        /**
         * Set by bind and read by the click listener; it stays null until the first bind.
         */
        public AdInfoResult adInfoResult;

        public final Function1 onActionClick;

        public final AppCompatImageView containerView;

        public AdViewHolder(Function1 onActionClick, AppCompatImageView containerView) {
            super(containerView);
            Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
            Intrinsics.checkNotNullParameter(containerView, "containerView");
            this.onActionClick = onActionClick;
            this.containerView = containerView;
            DeviceIdProvider deviceIdProvider = DeviceIdProvider.instance;
            Context context = containerView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "containerView.context");
            int screenWidth = deviceIdProvider.getScreenWidth(context);
            // Each branch overwrites the width and height copied from the parent in
            // onCreateViewHolder. A type that matches no case keeps those copied values.
            switch (AdBannerAdapter.this.getType()) {
                case "bank":
                    Context context2 = this.itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "itemView.context");
                    // Bank banners take 67% of the screen width at a 2:1 aspect. On a 1080 px
                    // screen, 1080 × 0.67 = 723.6 truncates to 723, and the height is 723 / 2 =
                    // 361.
                    int bankWidth = (int) (deviceIdProvider.getScreenWidth(context2) * 0.67);
                    containerView.getLayoutParams().width = bankWidth;
                    containerView.getLayoutParams().height = bankWidth / 2;
                    break;
                case "scroll":
                    // Scroll banners start from the screen width divided by 1.2, subtract the
                    // view's horizontal padding and keep 7/20 of that; the height keeps a 14:19
                    // ratio. With 1080 px and no padding: 1080 / 1.2 = 900, 900 × 7 / 20 = 315,
                    // and 315 × 19 / 14 = 427.
                    int scrollWidth = ((int) ((float) screenWidth / 1.2) - (containerView.getPaddingLeft() + containerView.getPaddingRight())) * 7 / 20;
                    containerView.getLayoutParams().width = scrollWidth;
                    containerView.getLayoutParams().height = (scrollWidth * 19) / 14;
                    break;
                case "brand":
                    containerView.getLayoutParams().width = (int) (screenWidth * 0.3d);
                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so brand banners are 30% of the
                    // screen wide (324 for 1080) and as tall as their content.
                    containerView.getLayoutParams().height = -2;
                    break;
                case "living_pay":
                    // A square tile of screen width / 4.5; a 1080 px screen gives 240 × 240.
                    int payWidth = (int) ((float) screenWidth / 4.5);
                    containerView.getLayoutParams().width = payWidth;
                    containerView.getLayoutParams().height = payWidth;
                    break;
            }
            // A fresh counter per holder, starting at 0. The first tap always passes the 700 ms
            // throttle, and taps on different holders do not block each other.
            Ref.LongRef lastClickTime = new Ref.LongRef();
            containerView.setOnClickListener(new DebouncedClickListener(lastClickTime, 700L, this));
        }

        /**
         * Static accessors that DebouncedClickListener uses to read this holder's fields.
         */
        public static final AdInfoResult getAdInfoResult(AdViewHolder holder) {
            return holder.adInfoResult;
        }

        public static final Function1 getOnActionClick(AdViewHolder holder) {
            return holder.onActionClick;
        }

        @Override
        public void bind(int position, Object item) {
            bind(position, (AdInfoResult) item);
        }

        public void bind(int position, AdInfoResult t) {
            Intrinsics.checkNotNullParameter(t, "t");
            // Stored before the image loads, so a tap after rebinding acts on the current item
            // rather than the row the holder showed before.
            this.adInfoResult = t;
            // When HomeCache.loadImageInto returns true, Glide is skipped. Otherwise Glide loads
            // the URL and shows the default placeholder until the image arrives.
            if (HomeCache.loadImageInto(t.getAdImage(), this.containerView)) {
                return;
            }
            Context context = this.containerView.getContext();
            Glide.with(context).load(t.getAdImage()).placeholder(R.drawable.main_page_load_default).into(this.containerView);
        }
    }

    public void bindItem(BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Holders of any other type are left unbound.
        if (holder instanceof AdViewHolder) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            Object item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
            adViewHolder.bind(position, (AdInfoResult) item);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The handler is read at creation time, so a later setOnActionClick does not reach holders
        // that already exist.
        Function1 clickHandler = this.onActionClick;
        // The view is built in code rather than inflated. It takes a copy of the parent's layout
        // params, which AdViewHolder then resizes by type.
        AppCompatImageView appCompatImageView = new AppCompatImageView(parent.getContext());
        appCompatImageView.setLayoutParams(new RecyclerView.LayoutParams(parent.getLayoutParams()));
        return new AdViewHolder(clickHandler, appCompatImageView);
    }
}

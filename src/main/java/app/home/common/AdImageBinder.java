/*
 * Binds ad data to views: solid colours or remote images for backgrounds, Glide-loaded ad images
 * with throttled click handlers, up to three price text views, and visibility from a flag string.
 * INSTANCE and instance refer to the same stateless object. Click handlers pass the ad's
 * ActionResult to a Function1 supplied by the caller, and substitute an empty ActionResult when
 * the ad has none. Each bind call gives its listener a fresh timestamp holder, so throttling state
 * lasts only as long as that listener stays on the view.
 */
package app.home.common;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.v2.AdInfoResult;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;


import resources.FragmentResourceUtils;
import util.ViewUtils;

public final class AdImageBinder {
    public static final AdImageBinder INSTANCE = new AdImageBinder();
    public static final AdImageBinder instance = INSTANCE;

    /**
     * Glide target that puts the loaded drawable on a view's background instead of an ImageView's
     * image, so any View can show a remote background.
     */
    public static final class BackgroundDrawableTarget extends CustomTarget<Drawable> {
        public final View view;

        public BackgroundDrawableTarget(View view) {
            super();
            this.view = view;
        }

        /**
         * Replaces the background with the loaded drawable; the Kotlin check throws if the
         * resource is null.
         */
        public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
            Intrinsics.checkNotNullParameter(drawable, "resource");
            this.view.setBackground(drawable);
        }

        /**
         * Leaves the current background in place when Glide clears the request, so the last image
         * stays visible.
         */
        @Override
        public void onLoadCleared(Drawable drawable) {
        }

        /**
         * On failure, setting background resource 0 removes the background rather than leaving an
         * earlier image.
         */
        @Override
        public void onLoadFailed(Drawable drawable) {
            super.onLoadFailed(drawable);
            this.view.setBackgroundResource(0);
        }
    }

    /**
     * Returns true only when color has text and was set as a solid background; a null or empty
     * color leaves the view unchanged and returns false.
     */
    public final boolean applyBackgroundColor(View view, String color) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (ViewUtils.hasText(color)) {
            view.setBackgroundColor(ViewUtils.parseColor(color));
            return true;
        }
        return false;
    }

    /**
     * A null or empty url does nothing, so an existing background stays. Otherwise the image
     * cross-fades in through BackgroundDrawableTarget.
     */
    public final void loadBackground(View view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (ViewUtils.hasText(url)) {
            Glide.with(view.getContext()).load(url).transition(DrawableTransitionOptions.withCrossFade()).into(new BackgroundDrawableTarget(view));
        }
    }

    // Ignores clicks that arrive within delayMillis of the last accepted one
    public static final class ThrottledActionClickListener implements View.OnClickListener {
        public final AdInfoResult adInfoResult;
        public final long delayMillis;
        /**
         * Held by reference so the accepted time written in onClick persists across clicks on the
         * same listener.
         */
        public final Ref.LongRef lastClickTime;
        public final Function1 onActionClick;

        public ThrottledActionClickListener(Ref.LongRef lastClickTime, long delayMillis, Function1 onActionClick, AdInfoResult adInfoResult) {
            this.lastClickTime = lastClickTime;
            this.delayMillis = delayMillis;
            this.onActionClick = onActionClick;
            this.adInfoResult = adInfoResult;
        }

        @Override
        public final void onClick(View view) {
            long currentTimeMillis = System.currentTimeMillis();
            // Example with delayMillis 700: last accepted at 1000, a click at 1500 gives 500,
            // which is not above 700, so it is dropped; a click at 1701 gives 701 and runs.
            // Wall-clock time is used, so a change to the device clock shifts the window.
            if (currentTimeMillis - this.lastClickTime.element > this.delayMillis) {
                Intrinsics.checkNotNullExpressionValue(view, "it");
                Function1 function1 = this.onActionClick;
                ActionResult action = this.adInfoResult.getAction();
                // Ads without an action still trigger the callback, with an empty ActionResult.
                if (action == null) {
                    action = new ActionResult();
                }
                function1.invoke(action);
                // The timestamp is recorded only after the callback returns; if the callback
                // throws, the click does not count.
                this.lastClickTime.element = currentTimeMillis;
            }
        }
    }

    // Ignores clicks that arrive within delayMillis of the last accepted one
    public static final class ThrottledAdClickListener implements View.OnClickListener {
        public final AdInfoResult adInfoResult;
        public final long delayMillis;
        public final Ref.LongRef lastClickTime;
        public final Function1 onActionClick;

        public ThrottledAdClickListener(Ref.LongRef lastClickTime, long delayMillis, Function1 onActionClick, AdInfoResult adInfoResult) {
            this.lastClickTime = lastClickTime;
            this.delayMillis = delayMillis;
            this.onActionClick = onActionClick;
            this.adInfoResult = adInfoResult;
        }

        @Override
        public final void onClick(View view) {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - this.lastClickTime.element > this.delayMillis) {
                Intrinsics.checkNotNullExpressionValue(view, "it");
                Function1 function1 = this.onActionClick;
                // A missing action is replaced by an empty ActionResult before the callback runs.
                ActionResult action = this.adInfoResult.getAction();
                if (action == null) {
                    action = new ActionResult();
                }
                function1.invoke(action);
                this.lastClickTime.element = currentTimeMillis;
            }
        }
    }

    /**
     * Clicks are throttled to one per 700ms. cornerRadius is the corner radius in pixels passed to
     * RoundedCorners.
     */
    public final void bindAdImage(ImageView imageView, AdInfoResult adInfoResult, int cornerRadius, Function1 onActionClick) {
        Intrinsics.checkNotNullParameter(imageView, "view");
        Intrinsics.checkNotNullParameter(adInfoResult, "adInfoResult");
        Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        // A fresh holder starts at 0, so the first click after binding always passes the 700 ms
        // check.
        Ref.LongRef longRef = new Ref.LongRef();
        // Setting the listener replaces any earlier one, so rebinding a recycled view also resets
        // throttling.
        imageView.setOnClickListener(new ThrottledActionClickListener(longRef, 700L, onActionClick, adInfoResult));
        // The placeholder shows until the ad image loads, and RoundedCorners rounds the loaded
        // bitmap's corners by cornerRadius.
        Glide.with(imageView.getContext()).load(adInfoResult.getAdImage()).placeholder(R.drawable.main_page_load_default).transform(new RoundedCorners(cornerRadius)).into(imageView);
    }

    /**
     * When roundCorners is true, corners are rounded with a 20px radius; when false, the image is loaded as
     * is.
     */
    public final void bindAdImageWithTransform(ImageView imageView, AdInfoResult adInfoResult, boolean roundCorners, Function1 onActionClick) {
        Intrinsics.checkNotNullParameter(imageView, "view");
        Intrinsics.checkNotNullParameter(adInfoResult, "adInfoResult");
        Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        Ref.LongRef longRef = new Ref.LongRef();
        imageView.setOnClickListener(new ThrottledAdClickListener(longRef, 700L, onActionClick, adInfoResult));
        RequestBuilder<Drawable> requestBuilder = Glide.with(imageView.getContext()).load(adInfoResult.getAdImage()).placeholder(R.drawable.main_page_load_default);
        Intrinsics.checkNotNullExpressionValue(requestBuilder, "with(view.context)\n     \u2026e.main_page_load_default)");
        if (roundCorners) {
            requestBuilder.transform(new RoundedCorners(20)).into(imageView);
        } else {
            requestBuilder.into(imageView);
        }
    }

    /**
     * Spreads the price entries over the dollarSign, price and saleMessage views by count: none
     * clears all three, one goes to saleMessage, two fill dollarSign and price, and three fill
     * all. Example: ["$", "990"] gives dollarSign "$", price "990" and an empty saleMessage.
     */
    public final void bindPriceViews(TextView textView, TextView textView2, TextView textView3, List<String> list) {
        Intrinsics.checkNotNullParameter(textView, "dollarSign");
        Intrinsics.checkNotNullParameter(textView2, "price");
        Intrinsics.checkNotNullParameter(textView3, "saleMessage");
        if (list == null || list.isEmpty()) {
            textView.setText("");
            textView2.setText("");
            textView3.setText("");
            return;
        }
        // The sold-out text anywhere in the list wins over the count and is shown alone in
        // saleMessage. It is compared with the localized resource string, so an entry must match
        // it exactly.
        if (list.contains(FragmentResourceUtils.getString(textView, R.string.txt_sold_out))) {
            textView.setText("");
            textView2.setText("");
            textView3.setText(FragmentResourceUtils.getString(textView, R.string.txt_sold_out));
            return;
        }
        if (list.size() == 1) {
            textView.setText("");
            textView2.setText("");
            textView3.setText(list.get(0));
            return;
        }
        if (list.size() == 2) {
            textView.setText(list.get(0));
            textView2.setText(list.get(1));
            textView3.setText("");
        } else if (list.size() == 3) {
            textView.setText(list.get(0));
            textView2.setText(list.get(1));
            textView3.setText(list.get(2));
        }
    }

    public final void setVisibilityByFlag(View view, String flag) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A null flag fails both comparisons, so it hides the view, while an empty flag shows it.
        if (Intrinsics.areEqual(flag, "") || Intrinsics.areEqual(flag, "1")) {
            ViewUtils.show(view);
        } else {
            ViewUtils.hide(view);
        }
    }
}

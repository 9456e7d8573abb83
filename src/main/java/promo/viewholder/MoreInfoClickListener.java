package promo.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import resources.FragmentResourceUtils;
import util.ViewUtils;

import ads.AnalyticsTracker;

/**
 * Expands the promo info to multiple lines with a height of -2 (WRAP_CONTENT), then hides the
 * "more" button. It also logs an analytics event labelled with the tab label plus a fixed suffix.
 * Clicks within throttleMillis of the last handled click are ignored, and only handled clicks
 * update clickTime.element.
 */
public final class MoreInfoClickListener implements View.OnClickListener {
    public final LongRef clickTime;
    public final long throttleMillis;
    public final PromoViewHolder holder;
    public final TextView moreButton;

    public MoreInfoClickListener(LongRef clickTime, long throttleMillis, PromoViewHolder holder, TextView moreButton) {
        this.clickTime = clickTime;
        this.throttleMillis = throttleMillis;
        this.holder = holder;
        this.moreButton = moreButton;
    }

    @Override
    public final void onClick(View view) {
        long t2 = System.currentTimeMillis();
        if (t2 - clickTime.element > throttleMillis) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            TextView textView8 = holder.getBinding().tvPromoInfo;
            textView8.setSingleLine(false);
            ViewGroup.LayoutParams layoutParams = textView8.getLayoutParams();
            layoutParams.height = -2;
            textView8.setLayoutParams(layoutParams);
            TextView textView9 = moreButton;
            Intrinsics.checkNotNullExpressionValue(textView9, "bindView$lambda$7$lambda$6");
            ViewUtils.hide(textView9);
            AnalyticsTracker.trackCategoryView(FragmentResourceUtils.getString(holder.itemView, R.string.ev_loc_register), CollectionsKt.emptyList(), CollectionsKt.listOf(new Pair(null, PromoViewHolder.access$getRegisterTabType$p(holder).getLabel() + "-更多活動說明")));
            clickTime.element = t2;
        }
    }
}

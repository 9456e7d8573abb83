package promo.viewholder;

import android.view.View;

import app.register.promo.RegisterPromoWrapper;

import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the promo store for this promo's number. A click is handled only when more than
 * throttleMillis have passed since the time in clickTime.element. Only handled clicks update that time,
 * so rapid taps are ignored.
 */
public final class ThrottledClickListener implements View.OnClickListener {
    public final LongRef clickTime;
    public final long throttleMillis;
    public final PromoViewHolder holder;
    public final RegisterPromoWrapper promo;

    public ThrottledClickListener(LongRef clickTime, long throttleMillis, PromoViewHolder holder, RegisterPromoWrapper promo) {
        this.clickTime = clickTime;
        this.throttleMillis = throttleMillis;
        this.holder = holder;
        this.promo = promo;
    }

    @Override
    public final void onClick(View view) {
        long t2 = System.currentTimeMillis();
        if (t2 - clickTime.element > throttleMillis) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            PromoViewHolder.access$getGotoPromoStoreListener$p(holder).invoke(promo.getPromoNo2());
            clickTime.element = t2;
        }
    }
}

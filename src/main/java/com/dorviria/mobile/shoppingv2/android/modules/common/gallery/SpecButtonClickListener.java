/*
 * Opens GoodsFeatureActivity with the spec URL in the bundle_goods_feature extra, sliding in from
 * the right, and ignores taps that come within the interval after the last accepted one; the
 * caller supplies the LongRef that holds that time.
 */
package com.dorviria.mobile.shoppingv2.android.modules.common.gallery;

import android.content.Intent;
import android.view.View;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.GoodsFeatureActivity;

import kotlin.jvm.internal.Ref;

/**
 * 規格按鈕的點擊監聽，間隔內的重複點擊會被忽略。
 */
public final class SpecButtonClickListener implements View.OnClickListener {
    public final Ref.LongRef lastClickTime;
    public final long intervalMillis;
    public final GalleryActivityV2 activity;
    public final String specUrl;

    public SpecButtonClickListener(Ref.LongRef lastClickTime, long intervalMillis, GalleryActivityV2 activity, String specUrl) {
        this.lastClickTime = lastClickTime;
        this.intervalMillis = intervalMillis;
        this.activity = activity;
        this.specUrl = specUrl;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Strictly greater: with a 700 ms interval, a tap exactly 700 ms after the last accepted
        // one is dropped and one at 701 ms opens the page. The starting value 0 lets the first tap
        // through.
        if (currentTimeMillis - lastClickTime.element > intervalMillis) {
            GalleryActivityV2 galleryActivityV2 = activity;
            Intent intent = new Intent(galleryActivityV2, GoodsFeatureActivity.class);
            intent.putExtra("bundle_goods_feature", specUrl);
            galleryActivityV2.startActivity(intent);
            galleryActivityV2.overridePendingTransition(R.anim.sublist_slide_right_in, android.R.anim.fade_out);
            // Updated only after an accepted tap, so ignored taps don't extend the wait.
            lastClickTime.element = currentTimeMillis;
        }
    }

}

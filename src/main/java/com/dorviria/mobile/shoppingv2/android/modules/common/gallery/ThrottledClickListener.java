/*
 * Treats a tap as a back press through the activity's OnBackPressedDispatcher, and accepts at most
 * one tap per interval, counted from the last accepted tap stored in the shared LongRef.
 */
package com.dorviria.mobile.shoppingv2.android.modules.common.gallery;

import android.view.View;

import kotlin.jvm.internal.Ref;

/**
 * 關閉按鈕的點擊監聽，間隔內的重複點擊會被忽略。
 */
public final class ThrottledClickListener implements View.OnClickListener {
    public final Ref.LongRef lastClickTime;
    public final long intervalMillis;
    public final GalleryActivityV2 activity;

    public ThrottledClickListener(Ref.LongRef lastClickTime, long intervalMillis, GalleryActivityV2 activity) {
        this.lastClickTime = lastClickTime;
        this.intervalMillis = intervalMillis;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // With 700 ms, a tap 500 ms after an accepted one is ignored, and one at 800 ms passes and
        // becomes the new reference time.
        if (currentTimeMillis - lastClickTime.element > intervalMillis) {
            activity.getOnBackPressedDispatcher().onBackPressed();
            lastClickTime.element = currentTimeMillis;
        }
    }

}

/*
 * Throttles clicks on the confirm button. A click calls OAuthViewModel.exchangeAuthCode only when
 * more than intervalMillis has passed since the last accepted click. The last-accepted time is
 * kept in a LongRef owned by the caller.
 */
package com.dorviria.mobile.shoppingv2.android.modules.login;

import android.view.View;

import kotlin.jvm.internal.Ref.LongRef;

/**
 *
 * 點擊事件處理類別，防止點擊按鈕過快防誤觸
 * 以點擊間隔來防重複點擊
 *
 */
public final class ThrottledClickListener implements View.OnClickListener {

    // 記錄上次點擊的時間戳記
    public final LongRef lastClickTime;

    // 設定兩次點擊的最小時間間隔，單位為毫秒
    public final long intervalMillis;

    // 綁定的 OpenIdFragment 實例，用於觸發 ViewModel 的確認動作
    public final OpenIdFragment fragment;

    // 點擊事件處理，限制點擊頻率
    @Override
    public final void onClick(View view) {
        // Uses wall-clock time, so a change to the system clock can shift the window.
        long currentTime = System.currentTimeMillis();

        // 檢查距離上次點擊是否超過設定的間隔時間
        // 如果超過，則執行確認動作，並更新記錄的時間戳記
        if (currentTime - this.lastClickTime.element > this.intervalMillis) {

            // 觸發 ViewModel 的確認動作
            this.fragment.getViewModel().exchangeAuthCode();

            // 更新上次點擊時間為當前時間
            this.lastClickTime.element = currentTime;
        }

    }

    // 建構函式，初始化點擊限制參數與 Fragment 實例
    public ThrottledClickListener(LongRef lastClickTime, long intervalMillis, OpenIdFragment fragment) {
        // Stores the LongRef by reference, so the caller's holder and this listener see the same
        // time.
        this.lastClickTime = lastClickTime;
        this.intervalMillis = intervalMillis;
        this.fragment = fragment;
    }

}

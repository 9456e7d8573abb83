/*
 * Wraps a VideoGoodsListener so that picking a live-stream item forwards the choice and then
 * dismisses the dialog held by the shared CustomInfoData, while dismiss and removal events only
 * pass through. The dialog is read at selection time, so a null dialog just skips the dismissal.
 */
package com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog;


import com.dorviria.mobile.domain.data.model.live.VideoGoods;

import app.live.nickname.VideoGoodsListener;

public final class LiveProductListener implements VideoGoodsListener {
    private final VideoGoodsListener listener;
    private final CustomInfoData customInfoData;

    public LiveProductListener(VideoGoodsListener listener, CustomInfoData customInfoData) {
        this.listener = listener;
        this.customInfoData = customInfoData;
    }

    @Override
    public void onGoodsSelected(VideoGoods goods) {
        this.listener.onGoodsSelected(goods);
        CustomInfoDialogFragment dialog = this.customInfoData.getCustomInfoDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        this.listener.onDismiss();
    }

    @Override
    public void onGoodsRemoved(VideoGoods goods) {
        this.listener.onGoodsRemoved(goods);
    }
}

/*
 * Receives the zoom state as a Boolean callback and applies it to two views of the gallery
 * binding: the dismiss layout's drag flag and the nested scroll view's zoomed flag.
 */
package com.dorviria.mobile.shoppingv2.android.modules.common.gallery;

import app.binding.GalleryBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 圖片縮放狀態改變時，縮放中停用下拉關閉並同步縮放狀態。
 */
public final class ZoomStateListener implements Function1<Boolean, Unit> {
    public final GalleryActivityV2 activity;

    public ZoomStateListener(GalleryActivityV2 activity) {
        this.activity = activity;
    }

    public void onZoomChanged(boolean zoomed) {
        GalleryBinding binding = GalleryActivityV2.bindingOf(activity);
        // Inverted: true disables drag-to-dismiss and false enables it again.
        binding.dismissLayout.dragEnabled = !zoomed;
        binding.nestedScrollView.setZoomed(zoomed);
    }

    @Override
    public Unit invoke(Boolean bool) {
        onZoomChanged(bool.booleanValue());
        return Unit.INSTANCE;
    }

}

/*
 * Keeps each thumbnail's mask in step with tab selection: a newly selected tab hides its mask and
 * the tab losing selection shows its mask again. Each callback rebinds GalleryTabBinding from the
 * tab's custom view, so tabs without a custom view are skipped.
 */
package com.dorviria.mobile.shoppingv2.android.modules.common.gallery;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import app.binding.GalleryTabBinding;

import util.ViewUtils;

/**
 * 依 Tab 的選取狀態切換縮圖上的遮罩。
 */
public final class TabMaskListener implements TabLayout.OnTabSelectedListener {
    /**
     * Used only to post the mask changes onto its message queue.
     */
    public final TabLayout tabLayout;

    public TabMaskListener(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public static final void hideMask(GalleryTabBinding tabBinding) {
        View view = tabBinding.mask;
        ViewUtils.hide(view);
    }

    public static final void showMask(GalleryTabBinding tabBinding) {
        View view = tabBinding.mask;
        ViewUtils.show(view);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
            // bind wraps the views already inside the custom view instead of inflating new ones,
            // so the change lands on the visible thumbnail.
            final GalleryTabBinding tabBinding = GalleryTabBinding.bind(view);
            // Posting defers the mask change until after the current callback. Here onTabSelected
            // hides the mask, and onTabUnselected below shows it.
            tabLayout.post(new Runnable() {
                @Override
                public final void run() {
                    TabMaskListener.hideMask(tabBinding);
                }
            });
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // When selection moves, this runs for the old tab alongside onTabSelected for the new one,
        // so the old thumbnail is masked again as the new one is unmasked.
        View view = tab.getCustomView();
        if (view != null) {
            final GalleryTabBinding tabBinding = GalleryTabBinding.bind(view);
            tabLayout.post(new Runnable() {
                @Override
                public final void run() {
                    TabMaskListener.showMask(tabBinding);
                }
            });
        }
    }

    /**
     * A reselected tab is already unmasked, so nothing changes.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

}

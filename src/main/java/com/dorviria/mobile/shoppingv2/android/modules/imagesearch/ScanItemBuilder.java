package com.dorviria.mobile.shoppingv2.android.modules.imagesearch;

import bb0.l_2;

import cb0.q_2;
import cb0.r_2;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.ui.bottomsheet.AStyleBottomSheet;

import view.ViewUtils;

/**
 * Builds the scanner row of the options sheet.
 */
public final class ScanItemBuilder extends r_2 implements l_2 {
    public final ImageSearchOptionsFragment fragment;
    public final AStyleBottomSheet.Param param;

    public ScanItemBuilder(ImageSearchOptionsFragment fragment, AStyleBottomSheet.Param param) {
        super(1);
        this.fragment = fragment;
        this.param = param;
    }

    public final void build(AStyleBottomSheet.Item item) {
        q_2.h(item, "$this$addItem");
        item.setText(ViewUtils.getString(fragment.getContext(), R.string.bottom_sheet_search_image_scan));
        // Each row builder sets this, so it is true whenever at least one row is added.
        param.setHasItems(true);
        item.setIcon(R.drawable.ic_scan_40dp);
        item.setOnClick(new ScanItemClickListener(fragment));
    }

    @Override
    public Object invoke(Object arg) {
        build((AStyleBottomSheet.Item) arg);
        return oa0.v_2.a;
    }
}

/*
 * Configures the scan entry of the options sheet with a title, a scan icon, and a tap listener
 * that starts the scanner flow. Building the item also marks the owning sheet as having items.
 */
package com.dorviria.mobile.shoppingv2.android.modules.imagesearch;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.ui.bottomsheet.AStyleBottomSheet;

import util.ViewUtils;

public final class ScanItemBuilder extends Lambda implements Function1 {
    public final ImageSearchOptionsFragment fragment;
    /**
     * The owning sheet's parameters, kept so that building this item can flag the sheet as
     * non-empty.
     */
    public final AStyleBottomSheet.Param param;

    public ScanItemBuilder(ImageSearchOptionsFragment fragment, AStyleBottomSheet.Param param) {
        super(1);
        this.fragment = fragment;
        this.param = param;
    }

    public final void build(AStyleBottomSheet.Item item) {
        Intrinsics.checkNotNullParameter(item, "$this$addItem");
        item.setTitle(ViewUtils.getString(fragment.getContext(), R.string.bottom_sheet_search_image_scan));
        // Both item builders set this flag, so it is true whether or not the snap item was added.
        param.setHasItems(true);
        item.setIconRes(R.drawable.ic_scan_40dp);
        // A new listener per build, bound to the same fragment that requests the permission.
        item.setListener(new ScanItemClickListener(fragment));
    }

    @Override
    public Object invoke(Object arg) {
        build((AStyleBottomSheet.Item) arg);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Fills in the image-search bottom sheet for its fragment. It sets a title, adds a snap item only
 * when the "vision" function is enabled, always adds a scan item, then sets a listener that
 * removes the fragment and configures the cancel button. Items are added in that order, so snap
 * appears above scan when present.
 */
package com.dorviria.mobile.shoppingv2.android.modules.imagesearch;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.ui.bottomsheet.AStyleBottomSheet;

import app.text.AppFunctionState;

import util.ViewUtils;

final class OptionsSheetBuilder extends Lambda implements Function1 {
    private final ImageSearchOptionsFragment fragment;

    public OptionsSheetBuilder(ImageSearchOptionsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void build(AStyleBottomSheet.Param param) {
        Intrinsics.checkNotNullParameter(param, "$this$build");
        param.setTitle(ViewUtils.getString(fragment.getContext(), R.string.bottom_sheet_search_image_title));
        // When the function is off, scan is the only item on the sheet.
        if (AppFunctionState.isFunctionEnabled("vision")) {
            param.addItem(new SnapItemBuilder(fragment, param));
        }
        param.addItem(new ScanItemBuilder(fragment, param));
        // The listener removes the host fragment through dismissSelf whenever the sheet invokes
        // it.
        param.setListener(new SheetDismissListener(fragment));
        param.configureCancel(CancelButtonBuilder.INSTANCE);
    }

    @Override
    public Object invoke(Object arg) {
        build((AStyleBottomSheet.Param) arg);
        return kotlin.Unit.INSTANCE;
    }
}

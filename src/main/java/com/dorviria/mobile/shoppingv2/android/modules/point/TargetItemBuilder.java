/*
 * Fills one radio row of the multi-target sheet for a single matched target. The title is the
 * name, three spaces, then the masked phone from getPhoneNoHide. The subtitle is a fixed label
 * followed by the target's id. A null name, phone or id adds nothing: with name "Lee" and id null,
 * the title starts "Lee   " and the subtitle is the label alone. Colours, sizes and the radio icon
 * are fixed for every row. The row's click listener is what binds the bottom button to a target.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import com.dorviria.mobile.domain.data.model.point.TargetData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.ui.bottomsheet.ImageRadioBottomSheetV2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TargetItemBuilder extends Lambda implements Function1 {
    public final TargetData data;
    public final ImageRadioBottomSheetV2.Param param;
    public final PointTransferInputFragment fragment;
    public final List targets;

    public TargetItemBuilder(TargetData targetData, ImageRadioBottomSheetV2.Param param, PointTransferInputFragment pointTransferInputFragment, List list) {
        super(1);
        this.data = targetData;
        this.param = param;
        this.fragment = pointTransferInputFragment;
        this.targets = list;
    }

    public final void buildItem(ImageRadioBottomSheetV2.Item item) {
        Intrinsics.checkNotNullParameter(item, "$this$addItem");
        StringBuilder title = new StringBuilder();
        String name = this.data.getName();
        if (name == null) {
            name = "";
        }
        title.append(name);
        title.append("   ");
        // The masked phone is used here, unlike the saved-target sheet's rows, which show
        // getPhoneNo.
        String phoneNo = this.data.getPhoneNoHide();
        if (phoneNo == null) {
            phoneNo = "";
        }
        title.append(phoneNo);
        item.setTitle(title.toString());
        StringBuilder subTitle = new StringBuilder();
        subTitle.append("會員編號：");
        String id = this.data.getId();
        if (id == null) {
            id = "";
        }
        subTitle.append(id);
        item.setSubTitle(subTitle.toString());
        item.setTitleColor(R.color.gray_454545);
        item.setSubTitleColor(R.color.gray_454545);
        item.setTitleSize(15.0f);
        item.setSubTitleSize(15.0f);
        item.setIconRes(R.drawable.radio_momo_color_selector);
        // The same param and full list are passed on so a click can reach the bottom button and
        // fetch the target by position.
        item.setListener(new TargetItemClickListener(this.param, this.fragment, this.targets));
    }

    @Override
    public Object invoke(Object o) {
        buildItem((ImageRadioBottomSheetV2.Item) o);
        return Unit.INSTANCE;
    }
}

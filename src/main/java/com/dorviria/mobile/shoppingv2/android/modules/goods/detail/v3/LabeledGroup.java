package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

/** A group with the label that is shown for it (GroupType). */
public interface LabeledGroup {
    String getLabel();
}

/*
 * Interface for objects that expose a single string label through getLabel.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

public interface LabelProvider {
    String getLabel();
}

/*
 * An empty abstract class that declares no fields or methods.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

public abstract class GoodsDetailPlaceholder {}

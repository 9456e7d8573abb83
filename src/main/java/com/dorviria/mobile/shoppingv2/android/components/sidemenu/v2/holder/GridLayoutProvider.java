/*
 * Supplies a GridLayoutManager with three spans for the context it captured; each invoke returns a
 * new manager, and ChildTitleFloatLayout's lazy calls it once per layout.
 */
package com.dorviria.mobile.shoppingv2.android.components.sidemenu.v2.holder;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import jt.Function0;

import kt.Lambda;

public final class GridLayoutProvider extends Lambda<GridLayoutManager> implements Function0<GridLayoutManager> {

    public final Context context;

    public GridLayoutProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final GridLayoutManager invoke() {
        return new GridLayoutManager(this.context, 3);
    }
}

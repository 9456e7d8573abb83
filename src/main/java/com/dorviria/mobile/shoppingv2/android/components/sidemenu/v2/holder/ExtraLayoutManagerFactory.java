package com.dorviria.mobile.shoppingv2.android.components.sidemenu.v2.holder;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Holds the Context so that a lazy delegate can build a vertical LinearLayoutManager for it on
 * first access and keep that instance.
 */
public final class ExtraLayoutManagerFactory extends Lambda<LinearLayoutManager> implements Function0<LinearLayoutManager> {
    public final Context $context;

    @Override
    public final LinearLayoutManager invoke() {
        return new LinearLayoutManager(this.$context);
    }

    public ExtraLayoutManagerFactory(Context context) {
        super(0);
        this.$context = context;
    }
}

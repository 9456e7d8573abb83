/*
 * Stateless zero-argument function that builds a new CategoryAdapter each time it is called. The
 * shared INSTANCE is handed to a lazy delegate, so the delegate creates one adapter on first
 * access.
 */
package com.dorviria.mobile.shoppingv2.android.components.sidemenu.v2.holder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import sidemenu.CategoryAdapter;

public final class ExtraAdapterFactory extends Lambda<CategoryAdapter> implements Function0<CategoryAdapter> {
    public static final ExtraAdapterFactory INSTANCE = new ExtraAdapterFactory();

    @Override
    public final CategoryAdapter invoke() {
        return new CategoryAdapter();
    }

    public ExtraAdapterFactory() {
        super(0);
    }
}

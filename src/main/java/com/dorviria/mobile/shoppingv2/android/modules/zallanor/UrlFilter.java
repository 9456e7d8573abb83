/*
 * URL-override hook for the recycling web view: it throws NullPointerException for a null URL and
 * returns false for every other URL.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UrlFilter extends Lambda<Boolean> implements Function1<String, Boolean> {
    public static final UrlFilter INSTANCE = new UrlFilter();

    public UrlFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(String it) {
        Intrinsics.checkNotNull(it, "it");
        return Boolean.FALSE;
    }
}

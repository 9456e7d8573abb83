/*
 * A URLSpan that draws its link text without an underline while keeping the rest of the base
 * styling.
 */
package com.dorviria.mobile.shoppingv2.android.modules.login;

import android.text.TextPaint;
import android.text.style.URLSpan;

import kotlin.jvm.internal.Intrinsics;

public final class NoUnderlineURLSpan extends URLSpan {

    public NoUnderlineURLSpan(String url) {
        super(url);
        Intrinsics.checkNotNullParameter(url, "url");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        super.updateDrawState(ds);
        // Runs after super, so this setting overrides the underline the base span applies.
        ds.setUnderlineText(false);
    }
}

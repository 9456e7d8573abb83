/*
 * Promo-layer default that takes two Strings and discards them; MomoWebView starts with this
 * singleton and replaces it only through setOnPromoLayer.
 */
package com.dorviria.mobile.shoppingv2.android.webview;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Default promo layer handler.
 */
public final class DefaultOnPromoLayer extends Lambda implements Function2 {
    public static final DefaultOnPromoLayer INSTANCE = new DefaultOnPromoLayer();

    public DefaultOnPromoLayer() {
        super(2);
    }

    public final void invoke(String first, String second) {
    }

    @Override
    public Object invoke(Object first, Object second) {
        // Casts each argument to String, then returns Unit.
        this.invoke((String) first, (String) second);
        return Unit.INSTANCE;
    }
}

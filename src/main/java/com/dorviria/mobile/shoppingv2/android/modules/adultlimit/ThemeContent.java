/*
 * Middle layer of the top bar's composable chain: reads the ColorSource that TopBarContent
 * provided, passes it to MomoTheme and nests TitleContent as the themed content.
 */
package com.dorviria.mobile.shoppingv2.android.modules.adultlimit;

import b1.k_2;
import b1.m_2;

import i1.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.ui.theme2.ColorSource;
import app.ui.theme2.MomoThemeKt;

public final class ThemeContent extends Lambda implements Function2 {
    public final AdultLimitActivityV2 activity;

    public ThemeContent(AdultLimitActivityV2 adultLimitActivityV2) {
        super(2);
        this.activity = adultLimitActivityV2;
    }

    public final void content(k_2 composer, int changed) {
        // Same skip check as the outer layer: only a value that masks with 11 to 2, together with
        // composer.i(), leads to composer.J().
        if ((changed & 11) == 2 && composer.i()) {
            composer.J();
        } else {
            if (m_2.K()) {
                m_2.V(-1442273137, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.adultlimit.AdultLimitActivityV2.onCreate.<anonymous>.<anonymous> (AdultLimitActivityV2.kt:31)");
            }
            // Key 323420823 matches the id TitleContent reports to m_2.V; false and the trailing
            // 384, 2 are positional MomoTheme arguments and must keep their order.
            MomoThemeKt.MomoTheme((ColorSource) composer.u(MomoThemeKt.getLocalThemeMode()), false, c_2.b(composer, 323420823, true, new TitleContent(this.activity)), composer, 384, 2);
            if (m_2.K()) {
                m_2.U();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The boxed changed argument is unboxed through Number before delegating, and Unit is
        // returned because content yields nothing.
        content((k_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}

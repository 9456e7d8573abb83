/*
 * Two-argument composable body that the view holder installs as its compose view content. It wraps
 * an EdmWebContent, built from the same item and holder, inside AppTheme. The item and holder
 * therefore reach the inner content unchanged.
 */
package app.home.banner;

import app.home.items.ColumnEdmItem;
import app.ui.theme2.AppThemeKt;

public final class EdmHolderContent extends cb0.r_2 implements bb0.p_2 {
    public final ColumnEdmItem item;
    public final EdmWebViewHolder holder;

    public EdmHolderContent(ColumnEdmItem columnEdmItem, EdmWebViewHolder edmWebViewHolder) {
        super(2);
        this.item = columnEdmItem;
        this.holder = edmWebViewHolder;
    }

    public final void renderScreen(b1.k_2 composer, int changed) {
        // When (changed & 11) equals 2 and composer.i() is true, composer.J() is called and the
        // theme is not emitted again.
        if ((changed & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (b1.m_2.K()) {
            b1.m_2.V(-1915948446, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.home.v3.holder.EDMWebViewHolder.bindView.<anonymous> (EDMWebViewHolder.kt:32)");
        }
        // The i1.c_2.b key matches the trace key used by EdmWebContent.renderContent.
        AppThemeKt.AppTheme(null, false, i1.c_2.b(composer, -1651463846, true, new EdmWebContent(this.item, this.holder)), composer, 384, 3);
        if (b1.m_2.K()) {
            b1.m_2.U();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderScreen((b1.k_2) composer, ((Number) changed).intValue());
        return oa0.v_2.a;
    }
}

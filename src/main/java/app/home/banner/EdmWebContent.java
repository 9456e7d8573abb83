/*
 * Composable body that shows the item's web page inside a box whose modifier carries a shimmering
 * placeholder. A remembered Boolean state, true at first, is the placeholder flag. HideStateAction
 * sets it false, and DismissAction reaches HideStateAction through a second state. DismissAction
 * is passed as the page-finished callback of EDMWebViewEntry, so when the web view reports a
 * finished page, the flag drops. URL loads the web view wants to override are routed to the
 * holder's listener by a UrlRouteHandler.
 */
package app.home.banner;

import androidx.compose.ui.Modifier;

import app.home.items.ColumnEdmItem;
import b1.d3_2;
import b1.f2_2;
import b1.i3_2;
import b1.v2_2;
import h2.g_2;
import ui.layout.intrinsic.f_2;

/**
 * Holds the item and holder given by EdmHolderContent; renderContent reads both on every
 * composition.
 */
public final class EdmWebContent extends cb0.r_2 implements bb0.p_2 {
    public final ColumnEdmItem item;
    public final EdmWebViewHolder holder;

    public EdmWebContent(ColumnEdmItem columnEdmItem, EdmWebViewHolder edmWebViewHolder) {
        super(2);
        this.item = columnEdmItem;
        this.holder = edmWebViewHolder;
    }

    /**
     * Used by HideStateAction to write the flag without touching the state type directly.
     */
    public static final void applyFlag(b1.g1_2 state, boolean visible) {
        setFlag(state, visible);
    }

    /**
     * Used by DismissAction to fetch whichever action the state holds at call time.
     */
    public static final bb0.a_2 resolveAction(d3_2 state) {
        return getAction(state);
    }

    public static final boolean getFlag(b1.g1_2 state) {
        // Unboxes the stored value, so the state must hold a non-null Boolean.
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final bb0.a_2 getAction(d3_2 state) {
        return (bb0.a_2) state.getValue();
    }

    public static final void setFlag(b1.g1_2 state, boolean visible) {
        state.setValue(Boolean.valueOf(visible));
    }

    public final void renderContent(b1.k_2 composer, int changed) {
        // If (changed & 11) equals 2 and composer.i() is true, composer.J() runs and no content is
        // emitted.
        if ((changed & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (b1.m_2.K()) {
            b1.m_2.V(-1651463846, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.home.v3.holder.EDMWebViewHolder.bindView.<anonymous>.<anonymous> (EDMWebViewHolder.kt:33)");
        }
        // Placeholder flag, re-created whenever the URL changes
        String url = this.item.getColumnEdmUrl();
        composer.z(1157296644);
        boolean urlChanged = composer.Q(url);
        Object rememberedFlag = composer.A();
        // A new state starting at TRUE is stored whenever composer.Q(url) is true or nothing
        // differing from b1.k_2.a.a() was read. A new URL therefore shows the placeholder again.
        if (urlChanged || rememberedFlag == b1.k_2.a.a()) {
            rememberedFlag = v2_2.k(Boolean.TRUE, null, 2, null);
            composer.s(rememberedFlag);
        }
        composer.P();
        b1.g1_2 flagState = (b1.g1_2) rememberedFlag;
        composer.z(1157296644);
        boolean flagChanged = composer.Q(flagState);
        Object rememberedHide = composer.A();
        // Rebuilt when the flag state object changes, so the hide action always writes the current
        // flag.
        if (flagChanged || rememberedHide == b1.k_2.a.a()) {
            rememberedHide = new HideStateAction(flagState);
            composer.s(rememberedHide);
        }
        composer.P();
        // actionState is what DismissAction later reads, so the page-finished callback never
        // captures a stale hide action.
        d3_2 actionState = v2_2.p(rememberedHide, composer, 0);
        // A height ratio of 0 keeps the plain modifier; otherwise 1 / ratio is passed on, so ratio
        // 0.5 gives 2.0. Testing for zero first avoids dividing by zero.
        Modifier baseModifier = this.item.getColumnEdmHeightRatio() == 0.0f ? Modifier.Companion : androidx.compose.foundation.layout.b_2.b(Modifier.Companion, 1.0f / this.item.getColumnEdmHeightRatio(), false, 2, (Object) null);
        // Read here, so a change in the flag state triggers a new composition with the new value.
        boolean flag = getFlag(flagState);
        ha.b_2 highlight = ia.a_2.a(ha.b_2.a, f0.j_2.d(f0.j_2.m(1200, 0, null, 4, null), f0.s0_2.Restart, 0L, 4, null), 0.0f, composer, f0.i0_2.d << 3 | 8, 2);
        int placeholderDefaultsFlags = ha.a_2.d;
        // The flag, the shimmer highlight and both spring spec singletons feed ha.d_2.d, producing
        // the modifier applied to the box below.
        Modifier placeholderModifier = ha.d_2.d(baseModifier, flag, ia.b_2.a(ha.a_2.a_7, 0L, 0L, 0.0f, composer, placeholderDefaultsFlags, 7), null, highlight, EdmPlaceholderSpecFirst.INSTANCE, EdmPlaceholderSpecSecond.INSTANCE, 4, null);
        ColumnEdmItem columnEdmItem = this.item;
        EdmWebViewHolder edmWebViewHolder = this.holder;
        composer.z(733328855);
        f2.c0_2 measurePolicy = f_2.h(n1.b_2.a.o(), false, composer, 0);
        composer.z(-1323940314);
        int keyHash = b1.i_2.a(composer, 0);
        b1.u_2 localMap = composer.p();
        g_2.a_2 nodeCompanion = g_2.k0;
        bb0.a_2 nodeFactory = nodeCompanion.a();
        bb0.q_2 content = f2.v_2.b(placeholderModifier);
        // b1.i_2.c() is called when composer.j() is not a b1.e_2.
        if (!(composer.j() instanceof b1.e_2)) {
            b1.i_2.c();
        }
        composer.G();
        if (composer.f()) {
            composer.D(nodeFactory);
        } else {
            composer.r();
        }
        b1.k_2 updater = i3_2.a(composer);
        i3_2.c(updater, measurePolicy, nodeCompanion.e());
        i3_2.c(updater, localMap, nodeCompanion.g());
        bb0.p_2 setKeyHash = nodeCompanion.b();
        // The key hash is written again only when updater.f() is true or the stored value differs
        // from keyHash.
        if (updater.f() || !cb0.q_2.c(updater.A(), Integer.valueOf(keyHash))) {
            updater.s(Integer.valueOf(keyHash));
            updater.e(Integer.valueOf(keyHash), setKeyHash);
        }
        content.x0(f2_2.a(f2_2.b(composer)), composer, 0);
        composer.z(2058660585);
        androidx.compose.foundation.layout.c_2 boxScope = androidx.compose.foundation.layout.c_2.a;
        composer.z(-492369756);
        Object rememberedRoute = composer.A();
        b1.k_2.a_2 composerCompanion = b1.k_2.a;
        // Keyed on nothing, so the handler is built once and keeps the holder from the first
        // composition.
        if (rememberedRoute == composerCompanion.a()) {
            rememberedRoute = new UrlRouteHandler(edmWebViewHolder);
            composer.s(rememberedRoute);
        }
        composer.P();
        bb0.l_2 urlHandler = (bb0.l_2) rememberedRoute;
        String columnEdmUrl = columnEdmItem.getColumnEdmUrl();
        composer.z(1157296644);
        boolean actionChanged = composer.Q(actionState);
        Object rememberedDismiss = composer.A();
        // Rebuilt when actionState changes identity; otherwise the remembered DismissAction is
        // reused.
        if (actionChanged || rememberedDismiss == composerCompanion.a()) {
            rememberedDismiss = new DismissAction(actionState);
            composer.s(rememberedDismiss);
        }
        composer.P();
        // Passes the URL, the dismiss callback and the router; 384 is passed as changed.
        EdmWebViewKt.EDMWebViewEntry(columnEdmUrl, (bb0.a_2) rememberedDismiss, urlHandler, composer, 384);
        composer.P();
        composer.t();
        composer.P();
        composer.P();
        if (b1.m_2.K()) {
            b1.m_2.U();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderContent((b1.k_2) composer, ((Number) changed).intValue());
        return oa0.v_2.a;
    }
}

/*
 * Draws a goods card with an image on the left and a column holding a title and a subtitle,
 * applying highlighted to each of the three through ia.b_2.c. GoodsInfoCard builds a dirty bit set
 * from its arguments, then either emits the body or skips it, wrapping GoodsInfoCardContent in
 * u0.m_2.a. Last, it hands a GoodsInfoCardRestart holding the original arguments to the scope
 * returned by composer.k(). GoodsInfoCardContent opens the row and column groups by hand and
 * forwards slices of dirty to the image and text calls.
 */
package app.goodscomment;

import a3.g_2;
import a3.s_2;

import androidx.compose.ui.platform.f1_2;

import app.ui.theme2.AppTheme;

import b1.d2_2;
import b1.f2_2;
import b1.i3_2;
import b1.i_2;
import b1.k_2;
import b1.m_2;
import b1.u_2;
import b1.w1_2;

import bb0.p_2;

import cb0.q_2;
import cb0.r_2;

import com.dorviria.mobile.shoppingv2.android.R;

import f2.v_2;

import fa.h_2;

import g0.d0_2;

import ui.layout.intrinsic.a0_2;
import ui.layout.intrinsic.c0_2;
import ui.layout.intrinsic.u0_2;
import ui.layout.intrinsic.w0_2;
import ui.layout.intrinsic.z0_2;

import app.sync2.e2_2;

public abstract class GoodsInfoCardKt {
    public static final void GoodsInfoCard(final String goodsImgUrl, final String goodsTitle, final String goodsSubtitle, final boolean highlighted, k_2 composer, final int changed) {
        int dirty;
        q_2.h(goodsImgUrl, "goodsImgUrl");
        q_2.h(goodsTitle, "goodsTitle");
        q_2.h(goodsSubtitle, "goodsSubtitle");
        k_2 startedComposer = composer.h(-2082745422);
        // Each argument owns a three-bit slot in changed (masks 14, 112, 896 and 7168). When a
        // slot is empty, the Q or a check for that argument picks which of two bits is set, for
        // example 4 or 2 for goodsImgUrl.
        if ((changed & 14) == 0) {
            dirty = (startedComposer.Q(goodsImgUrl) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= startedComposer.Q(goodsTitle) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= startedComposer.Q(goodsSubtitle) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= startedComposer.a(highlighted) ? 2048 : 1024;
        }
        // Example: with changed = 0 and every Q/a check false, dirty = 2|16|128|1024 = 1170 and
        // the masked value equals 1170, so the body is skipped via J() if startedComposer.i() is
        // true. If only the title check is true, dirty = 1186, the mask gives 1154, and the body
        // runs.
        if ((dirty & 5851) != 1170 || !startedComposer.i()) {
            if (m_2.K()) {
                m_2.V(-2082745422, dirty, -1, "com.dorviria.mobile.shoppingv2.android.compose.goodscomment.GoodsInfoCard (GoodsInfoCard.kt:33)");
            }
            // The content lambda captures dirty, not changed, so it can forward the slots of
            // goodsImgUrl, goodsTitle and goodsSubtitle to the calls it makes.
            u0.m_2.a(null, q0.g_2.c(g_2.g(8)), 0L, 0L, null, 0.0f, i1.c_2.b(startedComposer, 1102369429, true, new GoodsInfoCardContent(goodsImgUrl, dirty, highlighted, goodsTitle, goodsSubtitle)), startedComposer, 1572864, 61);
            if (m_2.K()) {
                m_2.U();
            }
        } else {
            startedComposer.J();
        }
        // The restart lambda is registered after both branches, so it is set up whether the body
        // ran or was skipped; a null scope leaves nothing to register.
        d2_2 scope = startedComposer.k();
        if (scope == null) {
            return;
        }
        scope.a(new GoodsInfoCardRestart(goodsImgUrl, goodsTitle, goodsSubtitle, highlighted, changed));
    }

    // Card body: the goods image next to a column with title and subtitle.
    private static final class GoodsInfoCardContent extends r_2 implements p_2 {
        private final String goodsImgUrl;
        /**
         * Supplies the argument slots forwarded to the painter and text calls; the changed value
         * this lambda receives is only used for its own skip check.
         */
        private final int dirty;
        private final boolean highlighted;
        private final String goodsTitle;
        private final String goodsSubtitle;

        GoodsInfoCardContent(String goodsImgUrl, int dirty, boolean highlighted, String goodsTitle, String goodsSubtitle) {
            super(2);
            this.goodsImgUrl = goodsImgUrl;
            this.dirty = dirty;
            this.highlighted = highlighted;
            this.goodsTitle = goodsTitle;
            this.goodsSubtitle = goodsSubtitle;
        }

        public final void render(k_2 composer, int changed) {
            // Same skip rule as the other two-argument lambdas: changed & 11 == 2 with
            // composer.i() true only calls composer.J().
            if ((changed & 11) == 2 && composer.i()) {
                composer.J();
                return;
            }
            if (m_2.K()) {
                m_2.V(1102369429, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.goodscomment.GoodsInfoCard.<anonymous> (GoodsInfoCard.kt:41)");
            }
            androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_7;
            androidx.compose.ui.e_2 rowModifier = a0_2.a(androidx.compose.foundation.layout.e_2.j(modifierCompanion, g_2.g(15), g_2.g(20)), c0_2.Max);
            // Each z opened here is later closed by a P, and each G by a t, in reverse order; the
            // closing calls at the end close the column's groups first and then the row's.
            composer.z(693286680);
            k0.c_2 arrangement = k0.c_2.a;
            k0.c_2.e_2 horizontalArrangement = arrangement.g();
            n1.b_2.a_2 alignment = n1.b_2.a;
            f2.c0_2 rowMeasurePolicy = u0_2.a(horizontalArrangement, alignment.l(), composer, 0);
            composer.z(-1323940314);
            int rowKeyHash = i_2.a(composer, 0);
            u_2 rowLocalMap = composer.p();
            h2.g_2.a_2 node = h2.g_2.k0;
            bb0.a_2 rowFactory = node.a();
            bb0.q_2 rowMaterializer = v_2.b(rowModifier);
            // When composer.j() is not a b1.e_2, i_2.c() is called before the row node is started.
            if (!(composer.j() instanceof b1.e_2)) {
                i_2.c();
            }
            composer.G();
            // When composer.f() is true, the row node is created from rowFactory; otherwise
            // composer.r() is called instead.
            if (composer.f()) {
                composer.D(rowFactory);
            } else {
                composer.r();
            }
            k_2 rowUpdater = i3_2.a(composer);
            i3_2.c(rowUpdater, rowMeasurePolicy, node.e());
            i3_2.c(rowUpdater, rowLocalMap, node.g());
            p_2 setRowKeyHash = node.b();
            // Writes the key hash only when rowUpdater.f() is true or the stored value differs, so
            // a pass with an unchanged hash skips the update.
            if (rowUpdater.f() || !q_2.c(rowUpdater.A(), rowKeyHash)) {
                rowUpdater.s(rowKeyHash);
                rowUpdater.e(rowKeyHash, setRowKeyHash);
            }
            rowMaterializer.x0(f2_2.a(f2_2.b(composer)), composer, 0);
            composer.z(2058660585);
            w0_2 rowScope = w0_2.a;
            v1.d_2 painter;
            // When the boolean read from f1_2.a() is true, the painter is the local
            // main_page_load_default drawable and no Glide request is built. Otherwise the image
            // is loaded from goodsImgUrl, with GoodsImageRequest adding that drawable as a
            // placeholder. Each branch opens its own z group and closes it with P before the
            // painter is used.
            if ((Boolean) composer.u(f1_2.a())) {
                composer.z(-309662695);
                painter = l2.e_2.d(R.drawable.main_page_load_default, composer, 0);
                composer.P();
            } else {
                composer.z(-309662602);
                // dirty & 0xe forwards the goodsImgUrl slot (bits 1 to 3), and 0x6c00 is ORed in
                // unchanged.
                h_2 glidePainter = ea.b_2.d(goodsImgUrl, null, null, GoodsImageRequest.INSTANCE, true, 0, 0, composer, dirty & 0xe | 0x6c00, 102);
                composer.P();
                painter = glidePainter;
            }
            androidx.compose.ui.e_2 imageModifier = androidx.compose.foundation.layout.f_2.p(modifierCompanion, g_2.g(60));
            ha.b_2.a_2 highlightCompanion = ha.b_2.a;
            d0_2.a(painter, "goodsImg", p1.f_2.a(ia.b_2.c(imageModifier, highlighted, 0L, null, ia.a_2.a(highlightCompanion, null, 0.0F, composer, 8, 3), null, null, 54, null), q0.g_2.c(g_2.g(2))), null, null, 0.0F, null, composer, 56, 120);
            z0_2.a(androidx.compose.foundation.layout.f_2.s(modifierCompanion, g_2.g(10)), composer, 6);
            androidx.compose.ui.e_2 columnModifier = androidx.compose.foundation.layout.f_2.f(modifierCompanion, 0.0F, 1, null);
            k0.c_2.f_2 verticalArrangement = arrangement.e();
            composer.z(-483455358);
            f2.c0_2 columnMeasurePolicy = k0.k_2.a(verticalArrangement, alignment.k(), composer, 6);
            composer.z(-1323940314);
            int columnKeyHash = i_2.a(composer, 0);
            u_2 columnLocalMap = composer.p();
            bb0.a_2 columnFactory = node.a();
            bb0.q_2 columnMaterializer = v_2.b(columnModifier);
            // Same guard and create-or-r step as for the row, now for the column node built from
            // columnFactory.
            if (!(composer.j() instanceof b1.e_2)) {
                i_2.c();
            }
            composer.G();
            if (composer.f()) {
                composer.D(columnFactory);
            } else {
                composer.r();
            }
            k_2 columnUpdater = i3_2.a(composer);
            i3_2.c(columnUpdater, columnMeasurePolicy, node.e());
            i3_2.c(columnUpdater, columnLocalMap, node.g());
            p_2 setColumnKeyHash = node.b();
            // As for the row, the column key hash is written only on a first pass or when the
            // stored value differs.
            if (columnUpdater.f() || !q_2.c(columnUpdater.A(), columnKeyHash)) {
                columnUpdater.s(columnKeyHash);
                columnUpdater.e(columnKeyHash, setColumnKeyHash);
            }
            columnMaterializer.x0(f2_2.a(f2_2.b(composer)), composer, 0);
            composer.z(2058660585);
            k0.m_2 columnScope = k0.m_2.a;
            long titleSize = s_2.f(15);
            AppTheme theme = AppTheme.INSTANCE;
            long titleColor = theme.getColors(composer, 6).getTitleColor();
            // dirty >> 3 & 0xe moves the goodsTitle slot (bits 4 to 6) down to the first slot
            // position; for dirty 1186, 1186 >> 3 = 148 and 148 & 14 = 4.
            e2_2.b(goodsTitle, ia.b_2.c(androidx.compose.foundation.layout.f_2.h(modifierCompanion, 0.0F, 1, null), highlighted, 0L, null, ia.a_2.a(highlightCompanion, null, 0.0F, composer, 8, 3), null, null, 54, null), titleColor, titleSize, null, null, null, 0L, null, null, 0L, z2.q_2.a.b(), false, 2, 0, null, null, composer, dirty >> 3 & 0xe | 0xc00, 3120, 120816);
            long subtitleSize = s_2.f(13);
            long subtitleColor = theme.getColors(composer, 6).getSubtitleColor();
            // The f_2.g modifier gets 0.5F when highlighted and 1.0F otherwise, and dirty >> 6 &
            // 0xe forwards the goodsSubtitle slot (bits 7 to 9), so a set bit 256 arrives as 4.
            e2_2.b(goodsSubtitle, ia.b_2.c(androidx.compose.foundation.layout.f_2.g(modifierCompanion, highlighted ? 0.5F : 1.0F), highlighted, 0L, null, ia.a_2.a(highlightCompanion, null, 0.0F, composer, 8, 3), null, null, 54, null), subtitleColor, subtitleSize, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, dirty >> 6 & 0xe | 0xc00, 3072, 122864);
            // Closes the column's 2058660585 group, its G via t, and its -1323940314 and
            // -483455358 groups, then the same four for the row, ending with 693286680.
            composer.P();
            composer.t();
            composer.P();
            composer.P();
            composer.P();
            composer.t();
            composer.P();
            composer.P();
            if (m_2.K()) {
                m_2.U();
            }
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            render((k_2) obj, ((Number) obj2).intValue());
            return oa0.v_2.a;
        }
    }

    // Recomposes the card with the same arguments.
    private static final class GoodsInfoCardRestart extends r_2 implements p_2 {
        private final String goodsImgUrl;
        private final String goodsTitle;
        private final String goodsSubtitle;
        private final boolean highlighted;
        /**
         * Keeps the original changed rather than dirty, so each restart recomputes every argument
         * slot from its own Q and a checks.
         */
        private final int changed;

        GoodsInfoCardRestart(String goodsImgUrl, String goodsTitle, String goodsSubtitle, boolean highlighted, int changed) {
            super(2);
            this.goodsImgUrl = goodsImgUrl;
            this.goodsTitle = goodsTitle;
            this.goodsSubtitle = goodsSubtitle;
            this.highlighted = highlighted;
            this.changed = changed;
        }

        public final void render(k_2 composer, int ignored) {
            // Re-enters GoodsInfoCard with the arguments captured at the first call, sets bit 0 of
            // the stored changed, and passes it through w1_2.a.
            GoodsInfoCardKt.GoodsInfoCard(goodsImgUrl, goodsTitle, goodsSubtitle, highlighted, composer, w1_2.a(changed | 1));
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            render((k_2) obj, ((Number) obj2).intValue());
            return oa0.v_2.a;
        }
    }
}

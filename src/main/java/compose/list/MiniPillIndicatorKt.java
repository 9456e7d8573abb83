/*
 * MiniPillIndicator turns a g0_2 list state into a percentage in ProgressCalculation, wraps it
 * with v2_2.e, and builds a second Boolean object that tests that value against -1. Only when the
 * Boolean is true does it build a Float provider and call ProgressIndicator, whose DrawPill reads
 * the provider at draw time. Both functions keep their lambdas between calls by storing them with
 * composer.s and reading them back with composer.A. After the body, each passes a restart object
 * to a non-null composer.k() result, calling itself again with the same arguments.
 */
package compose.list;

import a3.o_2;

import b1.d2_2;
import b1.d3_2;
import b1.k_2;
import b1.m_2;
import b1.v2_2;
import b1.w1_2;

import bb0.l_2;
import bb0.p_2;

import cb0.q_2;
import cb0.r_2;

import g0.j_2;

import m0.g0_2;
import m0.u_2;

import oa0.v_2;

import pa0.a0_2;

import app.ui.theme2.MomoPalette;

/**
 * A pill-shaped mini progress indicator that shows the scroll progress of a lazy list.
 */
public abstract class MiniPillIndicatorKt {
    /**
     * All four values come from a3.g_2.g. pillWidth and pillHeight go into the modifier, and
     * padding is subtracted from pillWidth to scale the segment's x offset and also feeds the
     * segment size. cornerRadius is converted with U0 for both z0 draw calls.
     */
    public static final float pillHeight = a3.g_2.g(3);
    public static final float pillWidth = a3.g_2.g(30);
    public static final float padding = a3.g_2.g(10);
    public static final float cornerRadius = a3.g_2.g(4);

    /**
     * progressProvider must return a Number, which is read only inside DrawPill's draw and not
     * while this function runs.
     */
    public static final void ProgressIndicator(bb0.a_2 progressProvider, k_2 parentComposer, int changed) {
        q_2.h(progressProvider, "progressProvider");
        k_2 composer = parentComposer.h(-1624560950);
        int dirty;
        // If changed & 0xe is 0, dirty gets 4 when composer.C(progressProvider) is true and 2
        // otherwise, ORed with changed. With changed 0 and C false, dirty is 2, 2 & 0xb is 2, and
        // the drawing branch is skipped whenever composer.i() is also true.
        if ((changed & 0xe) == 0) {
            dirty = (composer.C(progressProvider) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 0xb) == 2 && composer.i()) {
            composer.J();
        } else {
            if (m_2.K()) {
                m_2.V(-1624560950, dirty, -1,
                        "com.dorviria.mobile.shoppingv2.android.compose.list.MiniPillIndicator (MiniPillIndicator.kt:73)");
            }
            androidx.compose.ui.e_2 modifier = androidx.compose.foundation.layout.f_2.q(androidx.compose.ui.e_2.a_7,
                    MiniPillIndicatorKt.pillWidth, MiniPillIndicatorKt.pillHeight);
            composer.z(1157296644);
            boolean providerChanged = composer.Q(progressProvider);
            Object onDraw = composer.A();
            // A new DrawPill is built only when composer.Q reports a different provider or
            // composer.A() returns k_2.a.a(); otherwise the stored DrawPill, which captured the
            // earlier provider, is reused.
            if (providerChanged || onDraw == k_2.a.a()) {
                // Draws the pill background, then the active segment moved along by the progress
                final class DrawPill extends r_2 implements l_2 {
                    public DrawPill() {
                        super(1);
                    }

                    public final void draw(u1.e_2 $this$Canvas) {
                        q_2.h($this$Canvas, "$this$Canvas");
                        // The background uses getPalette28 at offset 0L over the full size b().
                        u1.e_2.z0($this$Canvas, MomoPalette.getPalette28(), 0L, $this$Canvas.b(),
                                r1.b_2.a($this$Canvas.U0(MiniPillIndicatorKt.getCornerRadius()),
                                        $this$Canvas.U0(MiniPillIndicatorKt.getCornerRadius())),
                                null, 0.0F, null, 0, 242, null);
                        long activeColor = MomoPalette.getPalette05();
                        long activeSize = r1.l_2.f($this$Canvas.b(),
                                $this$Canvas.U0(MiniPillIndicatorKt.getPadding()), 0.0F, 2, null);
                        // The x offset is the converted difference of pillWidth minus padding,
                        // divided by 100 and multiplied by the progress, with y 0. A progress of
                        // 50 shifts the segment by half that converted difference, and 100 shifts
                        // it by all of it.
                        u1.e_2.z0($this$Canvas, activeColor,
                                r1.g_2.a($this$Canvas.U0(a3.g_2.g(MiniPillIndicatorKt.getPillWidth()
                                        - MiniPillIndicatorKt.getPadding())) / 100
                                        * ((Number) progressProvider.invoke()).floatValue(), 0.0F),
                                activeSize,
                                r1.b_2.a($this$Canvas.U0(MiniPillIndicatorKt.getCornerRadius()),
                                        $this$Canvas.U0(MiniPillIndicatorKt.getCornerRadius())),
                                null, 0.0F, null, 0, 240, null);
                    }

                    @Override
                    public Object invoke(Object o) {
                        draw((u1.e_2) o);
                        return v_2.a;
                    }
                }
                onDraw = new DrawPill();
                composer.s(onDraw);
            }
            composer.P();
            j_2.a(modifier, (l_2) onDraw, composer, 6);
            if (m_2.K()) {
                m_2.U();
            }
        }
        // Whether or not drawing was skipped, a non-null composer.k() result receives a
        // RestartProgressIndicator.
        d2_2 scope = composer.k();
        if (scope != null) {
            final class RestartProgressIndicator extends r_2 implements p_2 {
                public RestartProgressIndicator() {
                    super(2);
                }

                public final void restart(k_2 restartComposer, int force) {
                    // The same provider is passed again, with changed ORed with 1 before w1_2.a,
                    // so changed 0 becomes 1.
                    MiniPillIndicatorKt.ProgressIndicator(progressProvider, restartComposer, w1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    restart((k_2) o, ((Number) o1).intValue());
                    return v_2.a;
                }
            }
            scope.a(new RestartProgressIndicator());
        }
    }

    public static final void MiniPillIndicator(g0_2 state, k_2 parentComposer, int changed) {
        q_2.h(state, "state");
        k_2 composer = parentComposer.h(-736457621);
        // This is the same dirty test as in ProgressIndicator, using composer.Q(state) instead.
        // The combined value is not stored, and m_2.V receives the original changed.
        if ((((changed & 0xe) == 0 ? (composer.Q(state) ? 4 : 2) | changed : changed) & 0xb) == 2 && composer.i()) {
            composer.J();
        } else {
            if (m_2.K()) {
                m_2.V(-736457621, changed, -1,
                        "com.dorviria.mobile.shoppingv2.android.compose.list.MiniPillIndicator (MiniPillIndicator.kt:28)");
            }
            composer.z(-492369756);
            Object progressState = composer.A();
            k_2.a_2 companion = k_2.a;
            // ProgressCalculation is built only when composer.A() returns k_2.a.a(). No check on
            // state follows, so the first ProgressCalculation, and the state it captured, stay in
            // use on later calls.
            if (progressState == companion.a()) {
                // Scroll progress in percent, or -1 when there is nothing to indicate
                final class ProgressCalculation extends r_2 implements bb0.a_2 {
                    public ProgressCalculation() {
                        super(0);
                    }

                    @Override
                    public final Object invoke() {
                        // Each invoke reads state.p() again, so the result follows the current
                        // layout.
                        u_2 layoutInfo = state.p();
                        boolean noVisibleItems = layoutInfo.j().isEmpty();
                        Integer noProgress = -1;
                        if (noVisibleItems) {
                            return noProgress;
                        }
                        m0.l_2 edgeItem = (m0.l_2) a0_2.t0(layoutInfo.j());
                        // The second -1 case needs all of these: g() equal to the number of j()
                        // items, state.m() and state.n() both 0, and a() minus the edge item's d()
                        // (through a3.k_2.j) at least the edge item's o_2.g size. A null edge item
                        // counts as 0 on both sides.
                        if (layoutInfo.g() == layoutInfo.j().size() && state.m() == 0 && state.n() == 0
                                && layoutInfo.a() - (edgeItem != null ? a3.k_2.j(edgeItem.d()) : 0)
                                >= (edgeItem != null ? o_2.g(edgeItem.a()) : 0)) {
                            return noProgress;
                        }
                        int scrollOffset = state.n();
                        m0.l_2 referenceItem = (m0.l_2) a0_2.i0(layoutInfo.j());
                        int rowIncrement = 1;
                        int itemHeight;
                        // itemHeight falls back to 1 when a0_2.i0 returns null.
                        if (referenceItem != null) {
                            itemHeight = o_2.g(referenceItem.a());
                        } else {
                            itemHeight = 1;
                        }
                        int viewportWidth = o_2.f(layoutInfo.d());
                        m0.l_2 widthItem = (m0.l_2) a0_2.i0(layoutInfo.j());
                        // This is integer division: with viewportWidth 1080 and an item width of
                        // 540 or 500, the column count is 2 either way.
                        int columnCount = viewportWidth / (widthItem != null ? o_2.f(widthItem.a()) : 0);
                        // The offset n() minus the absolute e(), floored at 0, is divided by
                        // itemHeight, scaled by 100 for eb0.c_2.c and divided by 100 again. For
                        // example, n() 50, e() 0 and itemHeight 200 give c an argument of 25.0.
                        float perItem = eb0.c_2.c(Math.max(0.0F, (float) scrollOffset - Math.abs(layoutInfo.e()))
                                / itemHeight * 100.0F) / 100.0F;
                        int itemCount = state.p().g();
                        // 10 items in 3 columns leave a remainder of 1, so extraRow is 1, while 9
                        // items leave 0 and extraRow stays 0.
                        int extraRow = itemCount % columnCount <= 0 ? 0 : rowIncrement;
                        // With o_2.g(d()) 1000, itemHeight 200 and i() 0, maxOffset is 1000 / 200
                        // = 5.0.
                        float maxOffset = (float) o_2.g(layoutInfo.d()) / (itemHeight + layoutInfo.i());
                        ge0.a_2.a.a("perItem" + perItem + " maxOffset" + maxOffset);
                        // itemCount / columnCount is integer division. With m() 4, columnCount 2,
                        // perItem 0.25, itemCount 30, maxOffset 5 and extraRow 0, the result is (2
                        // + 0.25) / (15 - 5 + 0) * 100 = 22.5.
                        return (state.m() / columnCount + perItem) / (itemCount / columnCount - maxOffset + extraRow)
                                * 100;
                    }
                }
                // The wrapped calculation is stored with composer.s, so later calls read the same
                // object back through composer.A().
                progressState = v2_2.e(new ProgressCalculation());
                composer.s(progressState);
            }
            composer.P();
            d3_2 progress = (d3_2) progressState;
            composer.z(-492369756);
            Object showProgressState = composer.A();
            if (showProgressState == companion.a()) {
                final class ShowProgressCalculation extends r_2 implements bb0.a_2 {
                    public ShowProgressCalculation() {
                        super(0);
                    }

                    @Override
                    public final Boolean invoke() {
                        ge0.a_2.a.a("progress " + MiniPillIndicatorKt.accessGetProgress(progress));
                        // Negates q_2.c applied to the progress and -1, the value
                        // ProgressCalculation returns in both of its no-progress cases.
                        return !q_2.c(MiniPillIndicatorKt.accessGetProgress(progress), -1);
                    }
                }
                showProgressState = v2_2.e(new ShowProgressCalculation());
                composer.s(showProgressState);
            }
            composer.P();
            // When this is false, nothing more is emitted for the pill in this call, and
            // ProgressIndicator and its provider are skipped.
            if (getShowProgress((d3_2) showProgressState)) {
                composer.z(1157296644);
                boolean progressChanged = composer.Q(progress);
                Object provider = composer.A();
                // A new ProgressProvider is built only when composer.Q reports a different
                // progress object or composer.A() returns k_2.a.a().
                if (progressChanged || provider == companion.a()) {
                    final class ProgressProvider extends r_2 implements bb0.a_2 {
                        public ProgressProvider() {
                            super(0);
                        }

                        @Override
                        public final Float invoke() {
                            // Casting to Number accepts both the Integer -1 and the Float
                            // percentage that ProgressCalculation can return.
                            return ((Number) MiniPillIndicatorKt.accessGetProgress(progress)).floatValue();
                        }
                    }
                    provider = new ProgressProvider();
                    composer.s(provider);
                }
                composer.P();
                // Passing changed 0 leaves the composer.C check in ProgressIndicator to decide its
                // dirty value.
                ProgressIndicator((bb0.a_2) provider, composer, 0);
            }
            if (m_2.K()) {
                m_2.U();
            }
        }
        // As in ProgressIndicator, a non-null composer.k() result receives a restart object that
        // calls this function with the same state.
        d2_2 scope = composer.k();
        if (scope != null) {
            final class RestartMiniPillIndicator extends r_2 implements p_2 {
                public RestartMiniPillIndicator() {
                    super(2);
                }

                public final void restart(k_2 restartComposer, int force) {
                    MiniPillIndicatorKt.MiniPillIndicator(state, restartComposer, w1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    restart((k_2) o, ((Number) o1).intValue());
                    return v_2.a;
                }
            }
            scope.a(new RestartMiniPillIndicator());
        }
    }

    /**
     * Returned as Object because ProgressCalculation yields either an Integer or a Float.
     */
    public static final Object getProgress(d3_2 progressState) {
        return progressState.getValue();
    }

    /**
     * The cast requires the holder built from ShowProgressCalculation.
     */
    public static final boolean getShowProgress(d3_2 showProgressState) {
        return (Boolean) showProgressState.getValue();
    }

    /**
     * Forwards to getProgress for ShowProgressCalculation and ProgressProvider.
     */
    public static final Object accessGetProgress(d3_2 progressState) {
        return getProgress(progressState);
    }

    /**
     * These getters are what DrawPill reads for the corner radius, padding and pill width.
     */
    public static final float getCornerRadius() {
        return cornerRadius;
    }

    public static final float getPadding() {
        return padding;
    }

    public static final float getPillWidth() {
        return pillWidth;
    }
}

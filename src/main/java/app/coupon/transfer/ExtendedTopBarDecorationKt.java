/*
 * Draws a 44-high band in palette color 05 and shifts it up by a pixel amount computed from
 * listState and the screen density. extendedTopBarDecorationBlock keeps that amount in a
 * remembered state built from DecorationHeight, plus a remembered offset lambda that reads the
 * state through readDecorationOffset each time it computes the offset.
 */
package app.coupon.transfer;

import androidx.compose.ui.platform.t0_2;

import app.ui.theme2.ColorPalette;

import b1.d2_2;
import b1.d3_2;
import b1.v2_2;
import b1.w1_2;

import bb0.p_2;

import cb0.q_2;
import cb0.r_2;

import ui.layout.intrinsic.z0_2;

import l0.z_2;

import oa0.v_2;

public abstract class ExtendedTopBarDecorationKt {

    // Offset in px: 44dp, limited by the list's scroll offset while its first item is shown.
    public static final class DecorationHeight extends r_2 implements bb0.a_2 {

        public final z_2 listState;

        public final a3.d_2 density;

        public DecorationHeight(z_2 listState, a3.d_2 density) {
            super(0);
            this.listState = listState;
            this.density = density;
        }

        @Override
        public final Integer invoke() {
            return this.listState.p() == 0 ? Math.min(this.listState.q(), (int) this.density.U0(a3.g_2.g(44))) : (int) this.density.U0(a3.g_2.g(44));
        }
    }

    public static final void extendedTopBarDecorationBlock(final k0.g_2 boxScope, final z_2 listState, b1.k_2 composer, final int changed) {
        q_2.h(boxScope, "<this>");
        q_2.h(listState, "listState");
        int dirty;
        b1.k_2 restartComposer = composer.h(-509805050);
        if ((changed & 14) == 0) {
            dirty = (restartComposer.Q(boxScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= restartComposer.Q(listState) ? 32 : 16;
        }
        // 91 keeps bit 0 and two bits of each slot: boxScope in bits 1-3 and listState in bits
        // 4-6. 18 is 2 + 16, meaning both arguments read unchanged.
        if ((dirty & 91) == 18 && restartComposer.i()) {
            restartComposer.J();
        } else {
            if (b1.m_2.K()) {
                b1.m_2.V(-509805050, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.coupon.ExtendedTopBarDecorationBlock (ExtendedTopBarDecorationBlock.kt:17)");
            }
            // density is read here from the t0_2.e() local and is then captured by
            // DecorationHeight.
            final a3.d_2 density = (a3.d_2) restartComposer.u(t0_2.e());
            restartComposer.z(-492369756);
            Object cachedState = restartComposer.A();
            b1.k_2.a_2 composerCompanion = b1.k_2.a;
            // The state is built only when the slot is empty, so it keeps the listState and
            // density of the call that created it.
            if (cachedState == composerCompanion.a()) {
                cachedState = v2_2.e(new DecorationHeight(listState, density));
                restartComposer.s(cachedState);
            }
            restartComposer.P();
            final d3_2 offsetState = (d3_2) cachedState;
            androidx.compose.ui.e_2.a_2 companion = androidx.compose.ui.e_2.a_7;
            restartComposer.z(1157296644);
            boolean stateChanged = restartComposer.Q(offsetState);
            Object cachedOffset = restartComposer.A();
            // The lambda is rebuilt when Q(offsetState) is true or the slot is empty. Otherwise
            // the stored lambda is reused.
            if (stateChanged || cachedOffset == composerCompanion.a()) {
                // Moves the block up by the current decoration offset.
                final class UpwardOffset extends r_2 implements bb0.l_2 {
                    public UpwardOffset() {
                        super(1);
                    }

                    public final long offset(a3.d_2 receiver) {
                        q_2.h(receiver, "$this$offset");
                        // x is 0 and y is the state value negated. With 88 at density 2, the
                        // 44-high band is moved up by its full height.
                        return a3.l_2.a(0, -ExtendedTopBarDecorationKt.readDecorationOffset(offsetState));
                    }

                    @Override
                    public Object invoke(Object receiver) {
                        return a3.k_2.b(offset((a3.d_2) receiver));
                    }
                }
                cachedOffset = new UpwardOffset();
                restartComposer.s(cachedOffset);
            }
            restartComposer.P();
            // The chain wraps the offset first, then height 44, then f_2.h, then the palette 05
            // background, and finally aligns the result in boxScope with m().
            z0_2.a(boxScope.c(androidx.compose.foundation.c_2.d(androidx.compose.foundation.layout.f_2.h(androidx.compose.foundation.layout.f_2.i(androidx.compose.foundation.layout.d_2.a(companion,
                    (bb0.l_2) cachedOffset), a3.g_2.g(44)), 0.0f, 1, null), ColorPalette.getPalette05(), null, 2, null), n1.b_2.a.m()), restartComposer, 0);
            if (b1.m_2.K()) {
                b1.m_2.U();
            }
        }
        d2_2 scope = restartComposer.k();
        if (scope != null) {
            final class RestartBlock extends r_2 implements p_2 {
                public RestartBlock() {
                    super(2);
                }

                public final void invoke(b1.k_2 composer2, int ignored) {
                    ExtendedTopBarDecorationKt.extendedTopBarDecorationBlock(boxScope, listState, composer2, w1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object composer2, Object ignored) {
                    invoke((b1.k_2) composer2, ((Number) ignored).intValue());
                    return v_2.a;
                }
            }
            scope.a(new RestartBlock());
        }
    }

    public static final int decorationOffset(d3_2 state) {
        // The value is unboxed through Number. A value that is not a Number throws
        // ClassCastException.
        return ((Number) state.getValue()).intValue();
    }

    public static final int readDecorationOffset(d3_2 state) {
        // This is the reader UpwardOffset calls, and it only delegates to decorationOffset.
        return decorationOffset(state);
    }
}

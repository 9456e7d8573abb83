/*
 * Draws the footer row at the end of a list as a composable whose text depends on a
 * ListFooterState, with two extra elements ahead of the text in the loading state. The row's click
 * handler forwards to onClick only while the state is RefreshState, so clicks in the loading or
 * end states do nothing. Bits of defaultMask pick defaults: bit 1 a default modifier and bit 4
 * NoOpAction for onClick. When k() returns an end scope, it is given a lambda that calls
 * ListEndingItem again with the same state and mask.
 */
package compose.list;

import a3.s_2;

import b1.d2_2;
import b1.f2_2;
import b1.i3_2;
import b1.i_2;
import b1.k_2;
import b1.m_2;
import b1.u_2;
import b1.w1_2;

import com.dorviria.mobile.shoppingv2.android.R;

import f2.c0_2;

import j0.l_2;

import ui.layout.intrinsic.u0_2;
import ui.layout.intrinsic.w0_2;
import ui.layout.intrinsic.z0_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import theme.AppColors;

import app.sync2.e2_2;
import app.sync2.h1_2;

public abstract class ListEndingItemKt {
    public static final void ListEndingItem(androidx.compose.ui.e_2 modifier, ListFooterState state, Function0 onClick, k_2 composer, int i, int defaultMask) {
        int defaultMask2 = defaultMask;
        Intrinsics.checkNotNullParameter(state, "state");
        k_2 startRestartGroup = composer.h(730544015);
        // For each parameter flagged in defaultMask a fixed pair is ORed in, 48 for bit 2 and 384
        // for bit 4; otherwise, when i has no bits in that slot, a check on the value adds 32 or
        // 16, and 256 or 128. With i = 0 and defaultMask = 6, i3 is 432.
        int i3 = ((defaultMask2 & 2) != 0 ? i | 48 : (i & 112) == 0 ? i | (startRestartGroup.Q(state) ? 32 : 16) : i) | ((defaultMask2 & 4) != 0 ? 384 : (i & 896) == 0 ? i | (startRestartGroup.C(onClick) ? 256 : 128) : i);
        androidx.compose.ui.e_2 modifier2;
        Function0 onClick2;
        // The body is skipped only when the bits under 721 are exactly 144 and i() returns true.
        // Continuing the example, 432 & 721 = 144, so the outcome rests on i().
        if ((i3 & 721) != 144 || !startRestartGroup.i()) {
            modifier2 = (defaultMask2 & 1) != 0 ? androidx.compose.ui.e_2.a_7 : modifier;
            // With bit 4 set, onClick2 is NoOpAction.INSTANCE whatever onClick was passed.
            onClick2 = (defaultMask2 & 4) != 0 ? NoOpAction.INSTANCE : onClick;
            if (m_2.K()) {
                m_2.V(730544015, i3, -1, "com.dorviria.mobile.shoppingv2.android.compose.list.ListEndingItem (ListEndingItem.kt:28)");
            }
            androidx.compose.ui.e_2 layoutModifier = androidx.compose.foundation.layout.f_2.h(androidx.compose.foundation.layout.f_2.i(androidx.compose.foundation.layout.f_2.w(androidx.compose.foundation.layout.f_2.l(modifier2, a3.g_2.g((float) 18)), null, true, 1, null), a3.g_2.g((float) 48)), 0.0f, 1, null);
            startRestartGroup.z(-492369756);
            Object remembered = startRestartGroup.A();
            k_2.a_2 composerCompanion = k_2.a;
            // Only when the value read back is the companion's a() marker is a new l_2 object made
            // and stored.
            if (remembered == composerCompanion.a()) {
                remembered = l_2.a();
                startRestartGroup.s(remembered);
            }
            startRestartGroup.P();
            j0.m_2 interactionSource = (j0.m_2) remembered;
            startRestartGroup.z(511388516);
            boolean changed = startRestartGroup.Q(state) | startRestartGroup.Q(onClick2);
            Object rememberedClick = startRestartGroup.A();
            // The click lambda is rebuilt and stored when either Q check on state or onClick2
            // returns true, or the read-back value is the marker; otherwise the stored lambda,
            // holding the state it was built with, is reused.
            if (changed || rememberedClick == composerCompanion.a()) {
                final Function0 onClick4 = onClick2;
                // Only the refresh state reacts to clicks
                final class refreshClick extends Lambda implements Function0 {

                    refreshClick() {
                        super(0);
                    }

                    public final void perform() {
                        // The state tested is the one captured when this lambda was made; loading
                        // and end states ignore the click.
                        if (state instanceof ListFooterState.RefreshState) {
                            onClick4.invoke();
                        }
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }
                }

                rememberedClick = new refreshClick();
                startRestartGroup.s(rememberedClick);
            }
            startRestartGroup.P();
            androidx.compose.ui.e_2 clickableModifier = androidx.compose.foundation.e_2.c(layoutModifier, interactionSource, null, false, null, null, (Function0) rememberedClick, 28, null);
            n1.b_2.c_2 verticalAlignment = n1.b_2.a.i();
            k0.c_2.f_2 arrangement = k0.c_2.a.b();
            startRestartGroup.z(693286680);
            c0_2 measurePolicy = u0_2.a(arrangement, verticalAlignment, startRestartGroup, 54);
            startRestartGroup.z(-1323940314);
            int keyHash = i_2.a(startRestartGroup, 0);
            u_2 localMap = startRestartGroup.p();
            h2.g_2.a_2 nodeCompanion = h2.g_2.k0;
            Function0 factory = nodeCompanion.a();
            bb0.q_2 content = f2.v_2.b(clickableModifier);
            if (!(startRestartGroup.j() instanceof b1.e_2)) {
                i_2.c();
            }
            startRestartGroup.G();
            if (startRestartGroup.f()) {
                startRestartGroup.D(factory);
            } else {
                startRestartGroup.r();
            }
            k_2 updater = i3_2.a(startRestartGroup);
            i3_2.c(updater, measurePolicy, nodeCompanion.e());
            i3_2.c(updater, localMap, nodeCompanion.g());
            Function2 setKeyHash = nodeCompanion.b();
            if (updater.f() || !Intrinsics.areEqual(updater.A(), keyHash)) {
                updater.s(keyHash);
                updater.e(keyHash, setKeyHash);
            }
            content.x0(f2_2.a(f2_2.b(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.z(2058660585);
            w0_2 rowScope = w0_2.a;
            startRestartGroup.z(924060346);
            // isLoading is reused below to pick the text, so the loading state takes the first
            // branch in both places.
            boolean isLoading = state instanceof ListFooterState.LoadingState;
            if (isLoading) {
                h1_2.a(androidx.compose.foundation.layout.f_2.p(androidx.compose.ui.e_2.a_7, a3.g_2.g((float) 24)), 0L, a3.g_2.g((float) 2), 0L, 0, startRestartGroup, 390, 26);
                z0_2.a(androidx.compose.foundation.layout.f_2.s(androidx.compose.ui.e_2.a_7, a3.g_2.g((float) 10)), startRestartGroup, 6);
            }
            startRestartGroup.P();
            int loadingText;
            if (isLoading) {
                loadingText = R.string.loading;
            } else if (state instanceof ListFooterState.RefreshState) {
                loadingText = R.string.loading_refresh;
            } else if (state instanceof ListFooterState.EndState) {
                loadingText = R.string.loading_end;
            } else {
                // Reached only for a ListFooterState subclass other than the three shown, since
                // state was checked for null above.
                throw new NoWhenBranchMatchedException();
            }
            e2_2.b(l2.g_2.a(loadingText, startRestartGroup, 0), null, AppColors.textColor(), s_2.f(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 3456, 0, 131058);
            startRestartGroup.P();
            startRestartGroup.t();
            startRestartGroup.P();
            startRestartGroup.P();
            if (m_2.K()) {
                m_2.U();
            }
        } else {
            // When the body is skipped, modifier and onClick are kept as passed, without the
            // defaultMask defaults.
            startRestartGroup.J();
            modifier2 = modifier;
            onClick2 = onClick;
        }
        d2_2 endScope = startRestartGroup.k();
        if (endScope != null) {
            // The rerender lambda captures the resolved modifier and onClick and the same state,
            // and passes i with bit 1 set through w1_2.a together with the original defaultMask.
            final androidx.compose.ui.e_2 finalModifier = modifier2;
            final Function0 finalOnClick = onClick2;
            final class rerender extends Lambda implements Function2 {

                rerender() {
                    super(2);
                }

                public final void invoke(k_2 composer, int flags) {
                    ListEndingItemKt.ListEndingItem(finalModifier, state, finalOnClick, composer, w1_2.a(i | 1), defaultMask);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((k_2) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }

            endScope.a(new rerender());
        }
    }
}

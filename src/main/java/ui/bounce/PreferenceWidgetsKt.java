/*
 * Two functions that take a composer and each emit a row of text, with 15 passed to the sizing
 * calls and the click action placed in the row's modifier chain; PreferenceStyleLinkButton adds an
 * ic_arrow_right_gray icon after the text. Each also takes changed and defaults bit flags:
 * defaults bit 2 swaps onClick for a no-op action, and the flags decide whether the body may be
 * skipped. After either the body or the skip, each registers a lambda with the current
 * ScopeUpdateScope that calls the same function again with the same text and action.
 */
package ui.bounce;

import a3.g_2;
import a3.s_2;

import androidx.compose.foundation.layout.f_2;
import androidx.compose.ui.Modifier;

import app.ui.theme2.ThemeColors;

import b1.Composer;
import b1.ComposerKt;
import b1.ScopeUpdateScope;
import b1.f2_2;
import b1.i3_2;
import b1.i_2;
import b1.u_2;
import b1.w1_2;

import bb0.Function0;
import bb0.Function2;

import cb0.Intrinsics;
import cb0.Lambda;

import com.dorviria.mobile.shoppingv2.android.R;

import f2.c0_2;
import f2.v_2;

import ui.layout.intrinsic.c_2;
import ui.layout.intrinsic.u0_2;
import ui.layout.intrinsic.w0_2;

import oa0.Unit;

import app.sync2.e2_2;
import app.sync2.t0_2;

public abstract class PreferenceWidgetsKt {
    public static final void PreferenceStyleButton(String text, Function0 onClick, Composer composer, int changed, int defaults) {
        Composer current;
        Function0 clickAction;
        Intrinsics.h(text, "text");
        Composer restarted = composer.h(762946328);
        // Bits under mask 14 describe text: defaults bit 1 ORs in 6; otherwise, if the caller left
        // those bits zero, they become 4 or 2 from restarted.Q(text). For example, changed 0 with
        // Q false gives n = 2.
        int n = (defaults & 1) != 0 ? changed | 6 : changed;
        if ((defaults & 1) == 0 && (changed & 14) == 0) {
            n = (restarted.Q(text) ? 4 : 2) | changed;
        }
        // Mask 112 plays the same role for onClick: 48 when defaults bit 2 is set, else 32 or 16
        // from C(clickAction) when the caller left those bits zero, else the caller's bits stand.
        if ((defaults & 2) != 0) {
            n |= 48;
            clickAction = onClick;
            current = restarted;
        } else if ((changed & 112) == 0) {
            clickAction = onClick;
            current = restarted;
            n |= current.C(clickAction) ? 32 : 16;
        } else {
            current = restarted;
            clickAction = onClick;
        }
        // 91 is 64+16+8+2+1, so the test needs the text bits at 2, the onClick bits at 16, and the
        // bits 1, 8 and 64 clear. For n = 2|16 = 18 it passes, and if current.i() is true, J()
        // runs in place of the body; for n = 4|16 = 20 the mask gives 16 and the body runs.
        if ((n & 91) == 18 && current.i()) {
            current.J();
        } else {
            // The no-op replaces onClick only on this path, so a skipped pass keeps the caller's
            // onClick for the restart lambda.
            if ((defaults & 2) != 0) {
                clickAction = NoOpButtonAction.INSTANCE;
            }
            // V and U bracket the body and run only when K() returns true; V gets the same key as
            // composer.h above.
            if (ComposerKt.K()) {
                ComposerKt.V(762946328, n, -1, "com.dorviria.mobile.shoppingv2.android.compose.common.PreferenceStyleButton (PreferenceWidgets.kt:68)");
            }
            Modifier baseModifier = f_2.h(Modifier.a_7, 0.0f, 1, null);
            // clickAction enters the row's modifier chain here, wrapped first around baseModifier
            // and then passed on with g_2.g(15).
            Modifier rowModifier = androidx.compose.foundation.layout.e_2.i(androidx.compose.foundation.e_2.e(baseModifier, false, null, null, clickAction, 7, null), g_2.g(15));
            n1.b_2.c_2 verticalAlignment = n1.b_2.a.i();
            c_2.f_2 horizontalArrangement = c_2.a.e();
            current.z(693286680);
            c0_2 measurePolicy = u0_2.a(horizontalArrangement, verticalAlignment, current, 54);
            current.z(-1323940314);
            int compositeKeyHash = i_2.a(current, 0);
            u_2 localMap = current.p();
            h2.g_2.a_2 uiNode = h2.g_2.k0;
            Function0 constructor = uiNode.a();
            bb0.q_2 materializer = v_2.b(rowModifier);
            // i_2.c() is called when current.j() is not a b1.e_2; the node is then set up through
            // D(constructor) when f() is true, and through r() otherwise.
            if (!(current.j() instanceof b1.e_2)) {
                i_2.c();
            }
            current.G();
            if (current.f()) {
                current.D(constructor);
            } else {
                current.r();
            }
            Composer updater = i3_2.a(current);
            i3_2.c(updater, measurePolicy, uiNode.e());
            i3_2.c(updater, localMap, uiNode.g());
            Function2 setKeyHash = uiNode.b();
            // The key hash is written only when f() is true or the stored A() value differs from
            // compositeKeyHash.
            if (updater.f() || !Intrinsics.c(updater.A(), compositeKeyHash)) {
                updater.s(compositeKeyHash);
                updater.e(compositeKeyHash, setKeyHash);
            }
            materializer.x0(f2_2.a(f2_2.b(current)), current, 0);
            current.z(2058660585);
            w0_2 rowScope = w0_2.a;
            long fontSize = s_2.f(15);
            // The text colour comes from getPalette08; (n & 14) | 3456 forwards the text bits of n
            // together with fixed flags.
            e2_2.b(text, null, ThemeColors.getPalette08(), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, current, (n & 14) | 3456, 0, 131058);
            // These closing calls pair with G and the three z calls opened above, so adding or
            // removing a z or G needs its matching close here.
            current.P();
            current.t();
            current.P();
            current.P();
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        // When k() returns a scope, the lambda reruns this function with changed | 1 passed
        // through w1_2.a and the same defaults.
        ScopeUpdateScope scope = current.k();
        if (scope != null) {
            Function0 finalAction = clickAction;
            final class ButtonUpdate extends Lambda implements Function2 {
                public ButtonUpdate() {
                    super(2);
                }

                public final void update(Composer nextComposer, int flags) {
                    PreferenceWidgetsKt.PreferenceStyleButton(text, finalAction, nextComposer, w1_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    update((Composer) p1, ((Number) p2).intValue());
                    return Unit.a;
                }
            }

            scope.a(new ButtonUpdate());
        }
    }

    /**
     * Same flag handling, skipping and restart as PreferenceStyleButton under its own key
     * 1641735218, with NoOpLinkAction as the default action, getPalette11 for the text and an
     * extra arrow icon.
     */
    public static final void PreferenceStyleLinkButton(String text, Function0 onClick, Composer composer, int changed, int defaults) {
        Composer current;
        Function0 clickAction;
        Intrinsics.h(text, "text");
        Composer restarted = composer.h(1641735218);
        int n = (defaults & 1) != 0 ? changed | 6 : changed;
        if ((defaults & 1) == 0 && (changed & 14) == 0) {
            n = (restarted.Q(text) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            n |= 48;
            clickAction = onClick;
            current = restarted;
        } else if ((changed & 112) == 0) {
            clickAction = onClick;
            current = restarted;
            n |= current.C(clickAction) ? 32 : 16;
        } else {
            current = restarted;
            clickAction = onClick;
        }
        if ((n & 91) == 18 && current.i()) {
            current.J();
        } else {
            if ((defaults & 2) != 0) {
                clickAction = NoOpLinkAction.INSTANCE;
            }
            if (ComposerKt.K()) {
                ComposerKt.V(1641735218, n, -1, "com.dorviria.mobile.shoppingv2.android.compose.common.PreferenceStyleLinkButton (PreferenceWidgets.kt:35)");
            }
            Modifier baseModifier = f_2.h(Modifier.a_7, 0.0f, 1, null);
            Modifier rowModifier = androidx.compose.foundation.layout.e_2.i(androidx.compose.foundation.e_2.e(baseModifier, false, null, null, clickAction, 7, null), g_2.g(15));
            n1.b_2.c_2 verticalAlignment = n1.b_2.a.i();
            c_2.f_2 horizontalArrangement = c_2.a.e();
            current.z(693286680);
            c0_2 measurePolicy = u0_2.a(horizontalArrangement, verticalAlignment, current, 54);
            current.z(-1323940314);
            int compositeKeyHash = i_2.a(current, 0);
            u_2 localMap = current.p();
            h2.g_2.a_2 uiNode = h2.g_2.k0;
            Function0 constructor = uiNode.a();
            bb0.q_2 materializer = v_2.b(rowModifier);
            if (!(current.j() instanceof b1.e_2)) {
                i_2.c();
            }
            current.G();
            if (current.f()) {
                current.D(constructor);
            } else {
                current.r();
            }
            Composer updater = i3_2.a(current);
            i3_2.c(updater, measurePolicy, uiNode.e());
            i3_2.c(updater, localMap, uiNode.g());
            Function2 setKeyHash = uiNode.b();
            if (updater.f() || !Intrinsics.c(updater.A(), compositeKeyHash)) {
                updater.s(compositeKeyHash);
                updater.e(compositeKeyHash, setKeyHash);
            }
            materializer.x0(f2_2.a(f2_2.b(current)), current, 0);
            current.z(2058660585);
            w0_2 rowScope = w0_2.a;
            long fontSize = s_2.f(15);
            // The text colour comes from getPalette11 here, unlike the getPalette08 of the plain
            // button.
            e2_2.b(text, null, ThemeColors.getPalette11(), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, current, (n & 14) | 3456, 0, 131058);
            // The ic_arrow_right_gray drawable follows the text in the row, passed with the string
            // arrow_right and getPalette08.
            t0_2.a(l2.e_2.d(R.drawable.ic_arrow_right_gray, current, 0), "arrow_right", null, ThemeColors.getPalette08(), current, 3128, 4);
            current.P();
            current.t();
            current.P();
            current.P();
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        ScopeUpdateScope scope = current.k();
        // Reruns PreferenceStyleLinkButton with the action chosen above, so a substituted
        // NoOpLinkAction carries into the restart.
        if (scope != null) {
            Function0 finalAction = clickAction;
            final class LinkButtonUpdate extends Lambda implements Function2 {
                public LinkButtonUpdate() {
                    super(2);
                }

                public final void update(Composer nextComposer, int flags) {
                    PreferenceWidgetsKt.PreferenceStyleLinkButton(text, finalAction, nextComposer, w1_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    update((Composer) p1, ((Number) p2).intValue());
                    return Unit.a;
                }
            }

            scope.a(new LinkButtonUpdate());
        }
    }
}

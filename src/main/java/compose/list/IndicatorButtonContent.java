/*
 * Draws the indicator circle's clickable column, showing the ic_floating_top icon or an
 * index/total counter depending on the visible flag passed down from IndicatorSurfaceContent. Its
 * click action is a ConditionalInvokeAction built from that same flag, so onClick runs only while
 * the icon is shown. The interaction source and the click action are read back through
 * composer.A() and rebuilt only when the checks around them require it.
 */
package compose.list;

import a3.s_2;

import app.ui.theme2.Palette;

import b1.Composer;
import b1.ComposerKt;
import b1.f2_2;
import b1.i3_2;
import b1.i_2;
import b1.u_2;

import bb0.Function0;
import bb0.Function2;
import bb0.q_2;

import cb0.Intrinsics;
import cb0.Lambda;

import com.dorviria.mobile.shoppingv2.android.R;

import f2.c0_2;
import f2.v_2;

import g0.e0_2;

import j0.l_2;

import oa0.Unit;

import app.sync2.e2_2;
import app.sync2.f0_2;
import app.sync2.t0_2;

public final class IndicatorButtonContent extends Lambda implements Function2<Composer, Integer, Unit> {

    public final boolean visible;

    public final Function0<Unit> onClick;

    public final int surfaceFlags;

    public final int outerFlags;

    public final int index;

    public final int total;

    public IndicatorButtonContent(boolean visible, Function0<Unit> onClick, int surfaceFlags, int outerFlags, int index, int total) {
        super(2);
        this.visible = visible;
        this.onClick = onClick;
        this.surfaceFlags = surfaceFlags;
        this.outerFlags = outerFlags;
        this.index = index;
        this.total = total;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        content(composer, flags.intValue());
        return Unit.a;
    }

    public final void content(Composer composer, int flags) {
        // The body is passed over for composer.J() only when bits 0, 1 and 3 (mask 11) equal 2 and
        // composer.i() is true; flags of 0, 3 or 10 all draw the column.
        if ((flags & 11) != 2 || !composer.i()) {
            if (ComposerKt.K()) {
                ComposerKt.V(1708700336, flags, -1, "com.dorviria.mobile.shoppingv2.android.compose.list.ListItemCountIndicator.<anonymous>.<anonymous>.<anonymous> (ListItemCountIndicator.kt:150)");
            }
            androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_7;
            k0.c_2.f_2 arrangement = k0.c_2.a.b();
            n1.b_2.b_3 horizontalAlignment = n1.b_2.a.g();
            composer.z(-492369756);
            Object sourceValue = composer.A();
            Composer.a_2 companion = Composer.a;
            // A new interaction source is made by l_2.a() and handed to composer.s() only when A()
            // returns the companion's a() marker.
            if (sourceValue == companion.a()) {
                sourceValue = l_2.a();
                composer.s(sourceValue);
            }
            composer.P();
            j0.m_2 interactionSource = (j0.m_2) sourceValue;
            e0_2 ripple = z0.l_2.e(false, a3.g_2.g(24), 0L, composer, 54, 4);
            composer.z(511388516);
            boolean inputsChanged = composer.Q(Boolean.valueOf(this.visible)) | composer.Q(this.onClick);
            Object clickAction = composer.A();
            // Rebuilt when either Q call returns true or A() returns the marker; the
            // non-short-circuit | makes both Q calls run on every pass.
            if (inputsChanged || clickAction == companion.a()) {
                clickAction = new ConditionalInvokeAction(this.visible, this.onClick);
                composer.s(clickAction);
            }
            composer.P();
            // This modifier, carrying the click action, interaction source and ripple, is the one
            // v_2.b receives below.
            androidx.compose.ui.e_2 clickableModifier = androidx.compose.foundation.e_2.c(modifierCompanion, interactionSource, ripple, false, null, null, (Function0) clickAction, 28, null);
            final boolean showGoTop = this.visible;
            final int currentIndex = this.index;
            final int totalCount = this.total;
            composer.z(-483455358);
            c0_2 measurePolicy = k0.k_2.a(arrangement, horizontalAlignment, composer, 54);
            composer.z(-1323940314);
            int compositeKeyHash = i_2.a(composer, 0);
            u_2 localMap = composer.p();
            h2.g_2.a_2 nodeCompanion = h2.g_2.k0;
            Function0 nodeFactory = nodeCompanion.a();
            q_2 materialized = v_2.b(clickableModifier);
            if (!(composer.j() instanceof b1.e_2)) {
                i_2.c();
            }
            composer.G();
            if (composer.f()) {
                composer.D(nodeFactory);
            } else {
                composer.r();
            }
            Composer updater = i3_2.a(composer);
            i3_2.c(updater, measurePolicy, nodeCompanion.e());
            i3_2.c(updater, localMap, nodeCompanion.g());
            Function2 setCompositeKeyHash = nodeCompanion.b();
            // The hash is written through s() and e() when updater.f() is true or updater.A()
            // holds a different value, e.g. a stored 42 against a new 43.
            if (updater.f() || !Intrinsics.c(updater.A(), Integer.valueOf(compositeKeyHash))) {
                updater.s(Integer.valueOf(compositeKeyHash));
                updater.e(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            materialized.x0(f2_2.a(f2_2.b(composer)), composer, 0);
            composer.z(2058660585);
            k0.m_2 columnScope = k0.m_2.a;
            // Each branch opens its own group key; the click runs onClick only in the icon branch,
            // since the action carries this same flag.
            if (showGoTop) {
                composer.z(-1625458248);
                t0_2.a(l2.e_2.d(R.drawable.ic_floating_top, composer, 0), "go_top", null, 0L, composer, 56, 12);
                composer.P();
            } else {
                composer.z(-1625458016);
                // index + 1 is clamped to total: index 4 of 20 shows 5, index 25 of 20 shows 20;
                // the total follows after the f0_2 element.
                e2_2.b(String.valueOf(Math.min(currentIndex + 1, totalCount)), null, Palette.getPalette11(), s_2.f(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                f0_2.a(androidx.compose.foundation.layout.e_2.k(modifierCompanion, a3.g_2.g(5), 0.0f, 2, null), Palette.getPalette11(), 0.0f, 0.0f, composer, 54, 12);
                e2_2.b(String.valueOf(totalCount), null, Palette.getPalette11(), s_2.f(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                composer.P();
            }
            // These closes undo, innermost first, z(2058660585), G(), z(-1323940314) and
            // z(-483455358); they must stay paired with those opens.
            composer.P();
            composer.t();
            composer.P();
            composer.P();
            if (ComposerKt.K()) {
                ComposerKt.U();
                return;
            }
            return;
        }
        composer.J();
    }
}

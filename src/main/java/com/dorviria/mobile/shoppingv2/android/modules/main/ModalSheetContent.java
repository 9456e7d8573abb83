package com.dorviria.mobile.shoppingv2.android.modules.main;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Modifier;

import b1.f2_2;
import b1.i3_2;
import b1.i_2;
import b1.k_2;
import b1.m_2;
import b1.u_2;

import bb0.a_2;
import bb0.p_2;
import bb0.q_2;

import cb0.r_2;

import com.dorviria.mobile.shoppingv2.android.compose.BottomSheetStateHolder;
import com.dorviria.mobile.shoppingv2.android.compose.ExperimentalFeature;
import com.dorviria.mobile.shoppingv2.android.compose.ExperimentalSheetKt;

import f2.c0_2;
import f2.v_2;

import h2.g_2;

import ui.layout.intrinsic.f_2;
import ui.layout.intrinsic.j1_2;
import ui.layout.intrinsic.l_2;

import app.layout.b_2;

/**
 * Content slot of the modal sheet. The box shows ExperimentalSheet only when the holder's feature
 * is Experimental, and stays empty otherwise.
 */
public final class ModalSheetContent extends r_2 implements q_2 {
    public final BottomSheetStateHolder $sheetStateHolder;

    public ModalSheetContent(BottomSheetStateHolder bottomSheetStateHolder) {
        super(3);
        this.$sheetStateHolder = bottomSheetStateHolder;
    }

    @Override
    public Object x0(Object obj, Object obj2, Object obj3) {
        content((l_2) obj, (k_2) obj2, ((Number) obj3).intValue());
        return oa0.v_2.a;
    }

    public final void content(l_2 $this$ModalBottomSheetLayout, k_2 composer, int changed) {
        cb0.q_2.h($this$ModalBottomSheetLayout, "$this$ModalBottomSheetLayout");
        // Mask 81 keeps bits 0, 4 and 6. The J branch needs exactly 16 there with composer.i()
        // returning true; for example, changed 17 fails this test and runs the body.
        if ((changed & 81) != 16 || !composer.i()) {
            if (m_2.K()) {
                m_2.V(-2047742891, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.main.MainActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:100)");
            }
            Modifier modifier = j1_2.b(Modifier.Companion);
            BottomSheetStateHolder bottomSheetStateHolder = this.$sheetStateHolder;
            composer.z(733328855);
            c0_2 measurePolicy = f_2.h(b_2.a.o(), false, composer, 0);
            composer.z(-1323940314);
            int compositeKeyHash = i_2.a(composer, 0);
            u_2 localMap = composer.p();
            g_2.a_2 companion = g_2.k0;
            a_2 factory = companion.a();
            q_2 modifierMaterializerOf = v_2.b(modifier);
            if (!(composer.j() instanceof b1.e_2)) {
                i_2.c();
            }
            composer.G();
            if (composer.f()) {
                composer.D(factory);
            } else {
                composer.r();
            }
            k_2 updater = i3_2.a(composer);
            i3_2.c(updater, measurePolicy, companion.e());
            i3_2.c(updater, localMap, companion.g());
            p_2 setCompositeKeyHash = companion.b();
            // The hash is written and the setter applied only when updater.f() is true or the
            // stored value differs. An unchanged hash causes no update.
            if (updater.f() || !cb0.q_2.c(updater.A(), Integer.valueOf(compositeKeyHash))) {
                updater.s(Integer.valueOf(compositeKeyHash));
                updater.e(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            modifierMaterializerOf.x0(f2_2.a(f2_2.b(composer)), composer, 0);
            composer.z(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            composer.z(-1314087066);
            if (bottomSheetStateHolder.getFeature() == ExperimentalFeature.Experimental) {
                ExperimentalSheetKt.ExperimentalSheet(composer, 0);
            }
            // The four groups opened by z are closed by these four P calls, and t ends what G
            // began. Keep the counts matched when adding or removing content.
            composer.P();
            composer.P();
            composer.t();
            composer.P();
            composer.P();
            if (m_2.K()) {
                m_2.U();
            }
        } else {
            composer.J();
        }
    }
}
